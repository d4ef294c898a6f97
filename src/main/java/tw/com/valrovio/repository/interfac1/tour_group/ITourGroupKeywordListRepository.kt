package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse

/**
 * 關鍵字產品列表搜尋
 */
interface ITourGroupKeywordListRepository {

    /**
     * 關鍵字產品列表搜尋
     */
    suspend fun getTourGroupKeywordListData(request: TourGroupKeywordListRequest): TourGroupKeywordAndThemeListResponse

    /**
     * 關鍵字產品篩選
     */
    suspend fun getTourGroupKeywordListFilterData(keyword: String?): TourGroupFilterResponse
}
