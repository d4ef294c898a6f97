package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListByDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse

/**
 * 主題/日期產品列表搜尋
 */
interface ITourGroupListRepository {
    /**
     * 日期搜尋產品列表
     */
    suspend fun getTourGroupDataByDate(request: TourGroupListRequest): TourGroupListByDateResponse

    /**
     * 日期搜尋產品篩選
     */
    suspend fun getTourGroupDataByDateFilter(request: TourGroupListFilterRequest): TourGroupListByDateResponse

    /**
     * 日期搜尋產品列表行程碼日曆資料
     */
    suspend fun getDepartureDateData(patternNo: String): TourGroupDepartureDateResponse

    /**
     * 是主題搜索產品列表
     */
    suspend fun getTourGroupDataByTheme(request: TourGroupListRequest): TourGroupKeywordAndThemeListResponse

    /**
     * 是主題搜索產品列表篩選
     */
    suspend fun getTourGroupDataByThemeFilter(request: TourGroupListFilterRequest): TourGroupKeywordAndThemeListResponse

    /**
     * 取得商品擴充搜尋
     */
    suspend fun getTourGroupFilter(request: String?) : TourGroupFilterResponse

    /**
     * 取得商品列表
     */
    suspend fun getTourGroupListDetail(
        tourCode: String,
        tourDate: String
    ): TourGroupListDetailResponse
}
