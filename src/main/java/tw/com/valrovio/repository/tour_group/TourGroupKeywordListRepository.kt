/*
 * Fetches tour group list data through TourGroupKeywordListApi: a keyword and theme list built
 * from a TourGroupKeywordListRequest, and the filter options for a keyword. Each call runs inside
 * BaseRepository's withIO and is checked by isApiSuccess before it returns.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.service.tour_group.TourGroupKeywordListApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupKeywordListRepository

class TourGroupKeywordListRepository(private val tourGroupKeywordListApi: TourGroupKeywordListApi) :
    BaseRepository(), ITourGroupKeywordListRepository {
    /**
     * Returns the keyword and theme list for the given request object, which goes to the API
     * unmodified.
     */
    override suspend fun getTourGroupKeywordListData(request: TourGroupKeywordListRequest): TourGroupKeywordAndThemeListResponse {
        return withIO {
            tourGroupKeywordListApi.getTourGroupKeywordListData(request)
                .isApiSuccess()
        }
    }

    /**
     * 取得團體旅遊列表篩選資料
     */
    override suspend fun getTourGroupKeywordListFilterData(keyword: String?): TourGroupFilterResponse {
        return withIO {
            // A null keyword is passed to the API as null.
            tourGroupKeywordListApi.getTourGroupKeywordListFilterData(keyword)
                .isApiSuccess()
        }
    }
}
