/*
 * Carries one HsrOrderConfirmDetail, read from the TrainOrderDetail key, on top of BaseResponse's
 * own fields.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class HsrOrderInitialResponse(
    @SerializedName("TrainOrderDetail")
    val orderConfirmDetail: HsrOrderConfirmDetail
) : BaseResponse()
