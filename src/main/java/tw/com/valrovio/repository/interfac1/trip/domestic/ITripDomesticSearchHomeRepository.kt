package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse

/**
 * 國內旅遊-四大指標搜尋
 */
interface ITripDomesticSearchHomeRepository {

    /**
     * 取得國內旅遊-四大指標搜尋資料
     */
    suspend fun getTripDomesticSearchData(): TripDomesticSearchResponse

    /**
     * 取得國內旅遊首頁AD
     */
    suspend fun getTripDomesticHomeAD(): HomeInitResponse
}
