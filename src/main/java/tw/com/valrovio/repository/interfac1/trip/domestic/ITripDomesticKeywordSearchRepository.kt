package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.response.domestic.TripDomesticKeywordSearchResponse

/**
 * 首頁商品搜尋-國內旅遊
 */
interface ITripDomesticKeywordSearchRepository {

    /**
     * 取得首頁商品搜尋-國內旅遊
     */
    suspend fun getKeywordSearchData(): TripDomesticKeywordSearchResponse
}
