/*
 * Creates a schedule by POSTing ScheduleInsert to the same Member/Schedule URL that
 * ScheduleApi.getScheduleHome reads with a GET; only the HTTP method differs.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.ScheduleInsert
import tw.com.valrovio.api.response.ScheduleInsertResponse

interface ScheduleInsertApi {

    @POST("https://member.api.example/Member/Schedule")
    suspend fun insertSchedule(@Body scheduleInsert: ScheduleInsert): Response<ScheduleInsertResponse>
}
