/*
 * Sharing a schedule spans two calls. getShareScheduleUrl posts the request to
 * Member/Schedule/Send and receives a ScheduleShareResponse. sendShareSchedule then issues a GET
 * to whatever complete URL the caller passes, with no fixed path.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import tw.com.valrovio.api.request.ScheduleShareRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ScheduleShareResponse

interface ScheduleShareApi {

    @POST("https://member.api.example/Member/Schedule/Send")
    suspend fun getShareScheduleUrl(@Body request: ScheduleShareRequest): Response<ScheduleShareResponse>

    @GET
    suspend fun sendShareSchedule(@Url sendMailUrl: String): Response<BaseResponse>
}
