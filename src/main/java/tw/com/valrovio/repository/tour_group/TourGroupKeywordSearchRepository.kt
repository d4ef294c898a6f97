/*
 * Fetches tour group keyword search data from TourGroupKeywordSearchApi for callers of
 * ITourGroupKeywordSearchRepository.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.response.tour_group.TourGroupKeywordSearchResponse
import tw.com.valrovio.api.service.tour_group.TourGroupKeywordSearchApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupKeywordSearchRepository

class TourGroupKeywordSearchRepository(private val tourGroupKeywordSearchApi: TourGroupKeywordSearchApi) :
    BaseRepository(), ITourGroupKeywordSearchRepository {

    /**
     * 取得團體旅遊關鍵字搜尋資料
     */
    override suspend fun getTourGroupKeywordData(): TourGroupKeywordSearchResponse {
        return withIO {
            // The request takes no arguments, and its response passes through isApiSuccess inside
            // BaseRepository's withIO before it is returned.
            tourGroupKeywordSearchApi.getTourGroupKeywordSearchData().isApiSuccess()
        }
    }
}
