/*
 * Adds the ErrorOrderInfo object to BaseResponse, which Gson reads from a delivery verification
 * reply.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HsrOrderVerifyDeliveryResponse(
    @SerializedName("ErrorOrderInfo") val verifyInfo: HsrOrderDeliveryErrorInfo
) : BaseResponse()
