package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse

/**
 * 國內旅遊-四大指標搜尋
 */
interface ITripDomesticHomeRepository {

    /**
     * 取得國內旅遊-四大指標搜尋資料
     */
    suspend fun getTripDomesticSearchData(): TripDomesticSearchResponse
}
