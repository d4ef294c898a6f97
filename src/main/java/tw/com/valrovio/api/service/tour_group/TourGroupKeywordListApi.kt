/*
 * Sends keyword searches to the tour host: a POST returns the matching groups and a GET returns
 * the filter options for that keyword.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse

interface TourGroupKeywordListApi {

    @POST("https://tour.api.example/Tour/SearchString")
    suspend fun getTourGroupKeywordListData(
        @Body tourGroupListRequest: TourGroupKeywordListRequest,
    ): Response<TourGroupKeywordAndThemeListResponse>

    @GET("https://tour.api.example/Tour/GetFilterDataKeyWord")
    suspend fun getTourGroupKeywordListFilterData(
        @Query("Key_Word") keyword: String?
    ): Response<TourGroupFilterResponse>

}
