/*
 * Declares suspending read, modify and delete of one schedule. Modify and delete both return
 * ScheduleModifyResponse, and getScheduleDetail here returns ScheduleCustomResponse, a different
 * type from IScheduleRepository.getScheduleDetail.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.ScheduleDelete
import tw.com.valrovio.api.request.ScheduleModify
import tw.com.valrovio.api.response.ScheduleCustomResponse
import tw.com.valrovio.api.response.ScheduleModifyResponse

interface IScheduleModifyRepository {
    suspend fun getScheduleDetail(scheduleNo: String): ScheduleCustomResponse
    suspend fun modifySchedule(scheduleModify: ScheduleModify): ScheduleModifyResponse
    suspend fun deleteSchedule(scheduleDelete: ScheduleDelete): ScheduleModifyResponse
}
