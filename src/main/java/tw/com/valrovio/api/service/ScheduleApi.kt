/*
 * Declares the member schedule read endpoints, the start-time change and the hotel-list download.
 * Every call except downloadHotelList returns Response, so HTTP failures show up as isSuccessful
 * false. downloadHotelList returns the raw body, and on a non-2xx status Retrofit throws
 * HttpException instead.
 */
package tw.com.valrovio.api.service

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tw.com.valrovio.api.request.ScheduleTimeModify
import tw.com.valrovio.api.response.ScheduleBaseInformationResponse
import tw.com.valrovio.api.response.ScheduleCustomResponse
import tw.com.valrovio.api.response.ScheduleDetailResponse
import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.api.response.ScheduleTimeModifyResponse

interface ScheduleApi {

    @GET("https://member.api.example/Member/Schedule")
    suspend fun getScheduleHome(): Response<ScheduleResponse>

    @GET("https://member.api.example/Member/Schedule/Refresh")
    suspend fun getScheduleHomeRefresh(): Response<ScheduleResponse>

    /**
     * getScheduleCustomDetail and getScheduleDetail send an identical GET; they differ only in the
     * type the converter parses the JSON into. The caller picks the method by the shape it
     * expects.
     */
    @GET("https://member.api.example/Member/Schedule/{Schedule_No}")
    suspend fun getScheduleCustomDetail(@Path("Schedule_No") scheduleNo: String): Response<ScheduleCustomResponse>

    @GET("https://member.api.example/Member/Schedule/{Schedule_No}")
    suspend fun getScheduleDetail(@Path("Schedule_No") scheduleNo: String): Response<ScheduleDetailResponse>

    @POST("https://member.api.example/Member/Schedule/StartTime")
    suspend fun modifyScheduleTime(@Body scheduleTimeModify: ScheduleTimeModify): Response<ScheduleTimeModifyResponse>

    @GET("https://member.api.example/Member/Schedule/TourInfo/{Order_No}")
    suspend fun getScheduleBaseInformation(@Path("Order_No") orderNo: Int): Response<ScheduleBaseInformationResponse>

    /**
     * The ResponseBody is an open stream rather than a parsed model, and the caller must read it
     * and close it. tourCode and tourDate are sent as the TourCode and TourDate query parameters.
     */
    @GET("https://member.api.example/Member/Download/HotelList")
    suspend fun downloadHotelList(@Query("TourCode") tourCode: String, @Query("TourDate") tourDate: String): ResponseBody
}
