/*
 * Requests a shareable schedule URL and sends a share for a given URL, each through the injected
 * ScheduleShareApi inside withIO, with the result passed through isApiSuccess.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.ScheduleShareRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ScheduleShareResponse
import tw.com.valrovio.api.service.ScheduleShareApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IScheduleShareRepository

class ScheduleShareRepository(private var scheduleShareApi: ScheduleShareApi) : BaseRepository(), IScheduleShareRepository {

    override suspend fun getShareScheduleUrl(request: ScheduleShareRequest): ScheduleShareResponse = withIO {
        isApiSuccess(scheduleShareApi.getShareScheduleUrl(request))
    }

    /**
     * Passes the bare url string to sendShareSchedule and returns only the generic BaseResponse,
     * with no share-specific fields.
     */
    override suspend fun send(url: String): BaseResponse = withIO {
        isApiSuccess(scheduleShareApi.sendShareSchedule(url))
    }
}
