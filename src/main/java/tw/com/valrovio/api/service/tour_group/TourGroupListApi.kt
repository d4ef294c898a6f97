/*
 * Declares the tour listing calls on the tour host. Searches by date and by theme each come in a
 * plain form that posts TourGroupListRequest and a filter form that posts
 * TourGroupListFilterRequest. Both forms of a search return the same response type, so callers can
 * handle the results alike. The GET calls carry their keys as query parameters.
 */
package tw.com.valrovio.api.service.tour_group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tw.com.valrovio.api.request.tour_group.TourGroupListFilterRequest
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListByDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupListDetailResponse

interface TourGroupListApi {

    @GET("https://tour.api.example/Tour/GetFilterData")
    suspend fun getFilterData(
        @Query("Region_Code") destinationCode: String?
    ): Response<TourGroupFilterResponse>

    @GET("https://tour.api.example/Tour/DepartureDate")
    suspend fun getDepartureDateData(
        @Query("Pattern_No") patternNo: String
    ): Response<TourGroupDepartureDateResponse>

    @POST("https://tour.api.example/Tour/GetDataByDate")
    suspend fun getTourGroupDataByDate(
        @Body request: TourGroupListRequest,
    ): Response<TourGroupListByDateResponse>

    /**
     * Returns the same type as getTourGroupDataByDate, so results from either call go through the
     * same handling.
     */
    @POST("https://tour.api.example/Tour/GetDataByDateFilter")
    suspend fun getTourGroupDataByDateFilter(
        @Body request: TourGroupListFilterRequest,
    ): Response<TourGroupListByDateResponse>

    /**
     * Returns the same response type as the keyword search in TourGroupKeywordListApi.
     */
    @POST("https://tour.api.example/Tour/GetDataByTheme")
    suspend fun getTourGroupDataByTheme(
        @Body request: TourGroupListRequest,
    ): Response<TourGroupKeywordAndThemeListResponse>

    @POST("https://tour.api.example/Tour/GetDataByThemeFilter")
    suspend fun getTourGroupDataByThemeFilter(
        @Body request: TourGroupListFilterRequest,
    ): Response<TourGroupKeywordAndThemeListResponse>

    @GET("https://tour.api.example/Tour/GroupDetail")
    suspend fun getTourGroupListDetail(
        @Query("Tour_Code") tourCode: String,
        @Query("Tour_Date") tourDate: String,
    ): Response<TourGroupListDetailResponse>

}
