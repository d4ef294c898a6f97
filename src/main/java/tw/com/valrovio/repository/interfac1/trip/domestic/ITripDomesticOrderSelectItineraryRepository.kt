package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailResponse

/**
 * 國內旅遊訂單填寫-行程選擇
 */
interface ITripDomesticOrderSelectItineraryRepository {

    /**
     * 取得行程選擇頁面 init data
     */
    suspend fun getInitialData(
        tourNo: Int,
        tourDate: String
    ): TripDomesticOrderSelectItineraryInitResponse

    /**
     * 執行 回算/回算加總
     */
    suspend fun getPriceDetail(
        request: TripDomesticOrderSelectItineraryPriceDetailRequest
    ): TripDomesticOrderSelectItineraryPriceDetailResponse
}
