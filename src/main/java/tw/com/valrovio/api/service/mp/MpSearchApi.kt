/*
 * Declares the Retrofit calls for flight search: location keyword lookup, the low-fare result
 * list, fare rules and booking detail for a chosen fare, and a weekly price trend. MpSearchRequest
 * drives both the result list and the weekly trend, and MpBookingDetailRequest drives both fare
 * rules and booking detail, so each request type fixes the JSON of two endpoints.
 */
package tw.com.valrovio.api.service.mp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tw.com.valrovio.api.request.mp.MpBookingDetailRequest
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpFlightFareRuleResponse
import tw.com.valrovio.api.response.mp.MpFlightPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.SearchKeywordResponse

interface MpSearchApi {

    /**
     * The search word is URL-encoded as a query value, so a space is sent escaped rather than
     * breaking the query string.
     */
    @GET("https://mp-api.travel.example/AirTicket/Search/LocationList")
    suspend fun searchKeyword(@Query("Search_Value") searchWord: String): Response<SearchKeywordResponse>

    @POST("https://mp-api.travel.example/AirTicket/Products/ChooseLowFare")
    suspend fun getMpSearchResult(@Body searchRequest: MpSearchRequest): Response<MpSearchResponse>

    @POST("https://mp-api.travel.example/AirTicket/Products/FareRule")
    suspend fun getFareRule(@Body request: MpBookingDetailRequest): Response<MpFlightFareRuleResponse>

    @POST("https://mp-api.travel.example/AirTicket/Products/BookingDetail")
    suspend fun getMpBookingDetail(@Body request: MpBookingDetailRequest): Response<MpFlightDetailResponse>

    @POST("https://mp-api.travel.example/AirTicket/Products/RecentPrice")
    suspend fun getPredictedFareWeekly(@Body request: MpSearchRequest): Response<MpFlightPredictedFareResponse>
}
