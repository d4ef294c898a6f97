/*
 * Sends one ScheduleInsert to ScheduleInsertApi unchanged, inside the inherited withIO block. The
 * block ends with isApiSuccess on the reply, which is typed as a ScheduleInsertResponse.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.ScheduleInsert
import tw.com.valrovio.api.response.ScheduleInsertResponse
import tw.com.valrovio.api.service.ScheduleInsertApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IScheduleInsertRepository

class ScheduleInsertRepository(
    var scheduleInsertApi: ScheduleInsertApi
) : BaseRepository(), IScheduleInsertRepository {

    override suspend fun insertSchedule(scheduleInsert: ScheduleInsert): ScheduleInsertResponse = withIO {
        val response = scheduleInsertApi.insertSchedule(scheduleInsert)

        isApiSuccess(response = response)
    }
}
