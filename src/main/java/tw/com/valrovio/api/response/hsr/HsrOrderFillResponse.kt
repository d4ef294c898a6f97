/*
 * Carries one HsrOrderFillDetail, read from the PaxOrderDetail key, on top of BaseResponse's own
 * fields.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrOrderFillResponse(
    @SerializedName("PaxOrderDetail")
    val orderFillDetail: HsrOrderFillDetail
) : BaseResponse()
