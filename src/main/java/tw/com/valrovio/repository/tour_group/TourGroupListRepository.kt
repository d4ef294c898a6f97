/*
 * Serves tour group list data to callers of ITourGroupListRepository by forwarding each request to
 * TourGroupListApi. Every method follows the same path: its arguments go unchanged to one API call
 * inside a withIO block, and whatever isApiSuccess returns for that response becomes the method's
 * result. Apart from the API, the class keeps no state of its own, so its methods can be called in
 * any order.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListByDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse
import tw.com.valrovio.api.service.tour_group.TourGroupListApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupListRepository

class TourGroupListRepository(
    private val tourGroupListApi: TourGroupListApi
) : BaseRepository(), ITourGroupListRepository {

    /**
     * The last expression of the withIO block, isApiSuccess(response), is what this function
     * returns, so it must yield a TourGroupKeywordAndThemeListResponse. The other methods rely on
     * the same pattern.
     */
    override suspend fun getTourGroupDataByTheme(request: TourGroupListRequest): TourGroupKeywordAndThemeListResponse = withIO {
        val response = tourGroupListApi.getTourGroupDataByTheme(request)
        isApiSuccess(response)
    }

    override suspend fun getTourGroupDataByDate(request: TourGroupListRequest): TourGroupListByDateResponse = withIO {
        val response = tourGroupListApi.getTourGroupDataByDate(request)
        isApiSuccess(response)
    }
    /**
     * The API method called here is getFilterData. The nullable request string goes to it
     * unchanged, so a null is passed to the API as null.
     */
    override suspend fun getTourGroupFilter(request: String?): TourGroupFilterResponse = withIO {
        val response = tourGroupListApi.getFilterData(request)
        isApiSuccess(response)
    }
    override suspend fun getTourGroupDataByThemeFilter(request: TourGroupListFilterRequest): TourGroupKeywordAndThemeListResponse = withIO {
        val response = tourGroupListApi.getTourGroupDataByThemeFilter(request)
        isApiSuccess(response)
    }
    override suspend fun getTourGroupDataByDateFilter(request: TourGroupListFilterRequest): TourGroupListByDateResponse = withIO {
        val response = tourGroupListApi.getTourGroupDataByDateFilter(request)
        isApiSuccess(response)
    }
    /**
     * tourCode comes first and tourDate second, so swapping the two strings at a call site would
     * ask the API for the wrong tour.
     */
    override suspend fun getTourGroupListDetail(tourCode: String, tourDate: String): TourGroupListDetailResponse = withIO {
        val response = tourGroupListApi.getTourGroupListDetail(tourCode,tourDate)
        isApiSuccess(response)
    }

    override suspend fun getDepartureDateData(patternNo: String): TourGroupDepartureDateResponse = withIO {
        val response = tourGroupListApi.getDepartureDateData(patternNo)
        isApiSuccess(response)
    }
}
