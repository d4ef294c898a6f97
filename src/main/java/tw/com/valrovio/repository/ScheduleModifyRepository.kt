/*
 * Backs IScheduleModifyRepository with two API services. ScheduleModifyApi handles deleting and
 * modifying a schedule, while ScheduleApi supplies a schedule's custom detail by its number. Each
 * method has the same shape: one call inside the inherited withIO block, then isApiSuccess on the
 * reply as the block's last value.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.ScheduleDelete
import tw.com.valrovio.api.request.ScheduleModify
import tw.com.valrovio.api.response.ScheduleCustomResponse
import tw.com.valrovio.api.response.ScheduleModifyResponse
import tw.com.valrovio.api.service.ScheduleApi
import tw.com.valrovio.api.service.ScheduleModifyApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IScheduleModifyRepository

class ScheduleModifyRepository(
    private val scheduleModifyApi: ScheduleModifyApi,
    private val scheduleApi: ScheduleApi
) : BaseRepository(), IScheduleModifyRepository {

    override suspend fun deleteSchedule(
        scheduleDelete: ScheduleDelete
    ): ScheduleModifyResponse = withIO {
        val response = scheduleModifyApi.deleteSchedule(scheduleDelete)
        isApiSuccess(response)
    }
    /**
     * Detail comes from ScheduleApi rather than ScheduleModifyApi, so this is the only method that
     * uses the second constructor dependency.
     */
    override suspend fun getScheduleDetail(
        scheduleNo: String
    ): ScheduleCustomResponse = withIO {
        val response = scheduleApi.getScheduleCustomDetail(scheduleNo)
        isApiSuccess(response)
    }
    override suspend fun modifySchedule(
        scheduleModify: ScheduleModify
    ): ScheduleModifyResponse = withIO {
        val response = scheduleModifyApi.getScheduleData(scheduleModify)
        isApiSuccess(response)
    }

}
