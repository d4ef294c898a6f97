package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailResponse

/**
 * 國內旅遊訂單明細
 */
interface ITripDomesticOrderDetailRepository {

    /**
     * 取得國內旅遊訂單明細
     */
    suspend fun getOrderDetailData(request: MemberOrderDetailRequest): TripDomesticOrderDetailResponse
}
