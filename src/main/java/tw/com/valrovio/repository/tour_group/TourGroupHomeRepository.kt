/*
 * Serves tour group search data to callers of ITourGroupHomeRepository by calling the injected
 * TourGroupHomeApi.
 */
package tw.com.valrovio.repository.tour_group

import javax.inject.Inject
import tw.com.valrovio.api.response.tour_group.TourGroupSearchResponse
import tw.com.valrovio.api.service.tour_group.TourGroupHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupHomeRepository

/**
 * 團體旅遊首頁相關 repository
 */
class TourGroupHomeRepository @Inject constructor(private val tourGroupHomeApi: TourGroupHomeApi) :
    BaseRepository(),
    ITourGroupHomeRepository {
    /**
     * 取得團體旅遊搜尋資料
     */
    override suspend fun getTourGroupSearchData(): TourGroupSearchResponse {
        return withIO {
            // The caller gets whatever isApiSuccess returns for the API response, so that check
            // runs inside the withIO block too.
            tourGroupHomeApi.getTourGroupSearchData().isApiSuccess()
        }
    }
}
