/*
 * Wraps the order detail under the Order_Detail_Info key and inherits the shared fields of
 * BaseResponse.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class HsrOrderDetailResponse(
        @SerializedName("Order_Detail_Info")
        val orderDetailInfo: HsrOrderDetailInfo
) : BaseResponse()
