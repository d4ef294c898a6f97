/*
 * Carries one HsrOrderPostMailPrice, read from the OrderRetail key, on top of BaseResponse's own
 * fields.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrOrderFinalPriceResponse(
    @SerializedName("OrderRetail")
    val orderConfirmDetail: HsrOrderPostMailPrice
) : BaseResponse()
