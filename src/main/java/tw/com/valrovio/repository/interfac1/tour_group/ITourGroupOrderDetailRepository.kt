/*
 * Contract for loading a tour group order's detail in two forms: one driven only by the member
 * request, and a partner form that also passes a pax token and an order number alongside that
 * request.
 */
package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailResponse

interface ITourGroupOrderDetailRepository {
    /**
     * 取得訂單明細
     */
    suspend fun getOrderDetailData(request: MemberOrderDetailRequest): TourGroupOrderDetailResponse

    /**
     * 取得訂單明細(旅代)
     */
    suspend fun getOrderDetailByTourPartner(
        paxToken: String,
        orderNo: Int,
        orderDetailRequest: MemberOrderDetailRequest
    ): TourGroupOrderDetailResponse
}
