/*
 * Declares one suspending call that inserts a ScheduleInsert and returns a ScheduleInsertResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.ScheduleInsert
import tw.com.valrovio.api.response.ScheduleInsertResponse

interface IScheduleInsertRepository {
    suspend fun insertSchedule(scheduleInsert: ScheduleInsert): ScheduleInsertResponse
}
