package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPaxInfoRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPaxInfoResponse

/**
 * 國內旅遊訂單填寫-check乘客資訊
 */
interface ITripDomesticOrderFillPaxInfoRepository {

    /**
     * 國內旅遊訂單填寫-check乘客資訊
     */
    suspend fun checkPaxInfo(request: TripDomesticOrderFillPaxInfoRequest): TripDomesticOrderFillPaxInfoResponse
}
