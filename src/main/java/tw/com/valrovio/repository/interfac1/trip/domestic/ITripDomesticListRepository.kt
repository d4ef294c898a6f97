package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListResponse

/**
 * 國內旅遊產品列表
 */
interface ITripDomesticListRepository {

    /**
     * 取得國內旅遊產品列表
     */
    suspend fun getTripDomesticList(request: TripDomesticListRequest): TripDomesticListResponse
}
