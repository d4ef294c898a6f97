/*
 * Posts schedule changes and schedule deletions to separate Modify and Delete endpoints. Both
 * replies are parsed into ScheduleModifyResponse.
 */
package tw.com.valrovio.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import tw.com.valrovio.api.request.ScheduleDelete
import tw.com.valrovio.api.request.ScheduleModify
import tw.com.valrovio.api.response.ScheduleModifyResponse

interface ScheduleModifyApi {

    /**
     * Issues a POST with a ScheduleModify body, not a read, and returns the server's
     * ScheduleModifyResponse.
     */
    @POST("https://member.api.example/Member/Schedule/Modify")
    suspend fun getScheduleData(@Body scheduleModify: ScheduleModify): Response<ScheduleModifyResponse>

    @POST("https://member.api.example/Member/Schedule/Delete")
    suspend fun deleteSchedule(@Body scheduleDelete: ScheduleDelete): Response<ScheduleModifyResponse>
}
