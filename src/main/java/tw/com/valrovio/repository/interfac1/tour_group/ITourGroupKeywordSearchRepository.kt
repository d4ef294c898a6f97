/*
 * Suspend contract that loads keyword search data without any caller-supplied query parameters.
 */
package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.response.tour_group.TourGroupKeywordSearchResponse

interface ITourGroupKeywordSearchRepository {

    /**
     * 取得關鍵字搜尋資料
     */
    suspend fun getTourGroupKeywordData(): TourGroupKeywordSearchResponse
}
