/*
 * Gson target for an order-detail reply, carrying its detail object under the Order_Detail_Info
 * key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TourGroupOrderDetailResponse(
    @SerializedName("Order_Detail_Info") val orderDetailInfo: TourGroupOrderDetail
) : BaseResponse()
