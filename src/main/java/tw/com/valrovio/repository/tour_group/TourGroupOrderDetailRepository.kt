/*
 * Fetches tour group order details through TourGroupOrderDetailApi. Each call runs inside withIO,
 * and the method returns whatever isApiSuccess yields for the response. Both methods return the
 * same response type, so callers can handle either path alike.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.tour_group.TourGroupOrderDetailResponse
import tw.com.valrovio.api.service.tour_group.TourGroupOrderDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupOrderDetailRepository

class TourGroupOrderDetailRepository(
    private val tourGroupOrderDetailApi: TourGroupOrderDetailApi
) : BaseRepository(), ITourGroupOrderDetailRepository {

    override suspend fun getOrderDetailData(request:MemberOrderDetailRequest): TourGroupOrderDetailResponse = withIO {
        val response = tourGroupOrderDetailApi.getOrderDetailData(request)
        isApiSuccess(response)
    }

    /**
     * The arguments go to the API in the order they arrive. Only this path sends paxToken and
     * orderNo along with the request.
     */
    override suspend fun getOrderDetailByTourPartner(paxToken:String,orderNo:Int,orderDetailRequest:MemberOrderDetailRequest): TourGroupOrderDetailResponse = withIO {
        val response = tourGroupOrderDetailApi.getOrderDetailByTourPartner(paxToken,orderNo,orderDetailRequest)
        isApiSuccess(response)
    }
}
