/*
 * Declares suspending schedule calls: the home view and a refreshed home view, base information by
 * Int orderNo, detail by scheduleNo string, a time change, and a hotel list download.
 */
package tw.com.valrovio.repository.interfac1

import okhttp3.ResponseBody
import tw.com.valrovio.api.request.ScheduleTimeModify
import tw.com.valrovio.api.response.ScheduleBaseInformationResponse
import tw.com.valrovio.api.response.ScheduleDetailResponse
import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.api.response.ScheduleTimeModifyResponse

interface IScheduleRepository {
    suspend fun getScheduleHome(): ScheduleResponse
    /**
     * Shares getScheduleHome's signature and result type, so only the method called marks the load
     * as a refresh.
     */
    suspend fun getScheduleHomeRefresh(): ScheduleResponse
    suspend fun modifyScheduleTime(scheduleTimeModify: ScheduleTimeModify): ScheduleTimeModifyResponse
    suspend fun getScheduleBaseInformation(orderNo: Int): ScheduleBaseInformationResponse
    suspend fun getScheduleDetail(scheduleNo: String): ScheduleDetailResponse
    /**
     * Returns a raw OkHttp ResponseBody keyed by tourCode and tourDate strings, which the caller
     * must read and close.
     */
    suspend fun downloadHotelList(tourCode: String, tourDate: String): ResponseBody
}
