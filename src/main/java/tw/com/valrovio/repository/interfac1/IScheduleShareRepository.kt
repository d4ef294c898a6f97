/*
 * Declares two suspending calls: getShareScheduleUrl returns a ScheduleShareResponse for a
 * request, and send takes a URL string and returns a BaseResponse.
 */
package tw.com.valrovio.repository.interfac1

import tw.com.valrovio.api.request.ScheduleShareRequest
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ScheduleShareResponse

interface IScheduleShareRepository {
    suspend fun getShareScheduleUrl(request: ScheduleShareRequest): ScheduleShareResponse
    suspend fun send(url: String): BaseResponse
}
