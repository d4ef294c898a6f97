/*
 * Contract for the tour group order-fill page. One suspend call loads the detail the page needs,
 * and another sends the filled order; each takes its own typed request and returns a typed
 * response.
 */
package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupSendOrderRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderFillDetailResponse
import tw.com.valrovio.api.response.tour_group.TourGroupSendOrderResponse

interface ITourGroupOrderFillRepository {
    /**
     * 取得訂單明細
     */
    suspend fun getTourGroupOrderFillDetailData(request: TourGroupFillDetailRequest): TourGroupOrderFillDetailResponse

    /**
     * 送出訂單
     */
    suspend fun checkTourGroupOrderData(request: TourGroupSendOrderRequest): TourGroupSendOrderResponse
}
