/*
 * Fetches and changes schedule data through the injected ScheduleApi, running each suspend call
 * inside the BaseRepository helper withIO. Every method except the hotel-list download passes the
 * API result through isApiSuccess and returns what that helper gives back, typed as the matching
 * response class. The repository holds no state beyond the API reference, so calls need no set
 * order.
 */
package tw.com.valrovio.repository

import okhttp3.ResponseBody
import tw.com.valrovio.api.request.ScheduleTimeModify
import tw.com.valrovio.api.response.ScheduleBaseInformationResponse
import tw.com.valrovio.api.response.ScheduleDetailResponse
import tw.com.valrovio.api.response.ScheduleResponse
import tw.com.valrovio.api.response.ScheduleTimeModifyResponse
import tw.com.valrovio.api.service.ScheduleApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IScheduleRepository

class ScheduleRepository(private val scheduleApi: ScheduleApi) : BaseRepository(), IScheduleRepository {

    /**
     * Returns the raw ResponseBody with no isApiSuccess check, so the caller reads the downloaded
     * bytes directly.
     */
    override suspend fun downloadHotelList(tourCode: String, tourDate: String): ResponseBody = withIO {
        scheduleApi.downloadHotelList(tourCode, tourDate)
    }

    override suspend fun modifyScheduleTime(scheduleTimeModify: ScheduleTimeModify): ScheduleTimeModifyResponse = withIO {
        isApiSuccess(scheduleApi.modifyScheduleTime(scheduleTimeModify))
    }

    override suspend fun getScheduleHome(): ScheduleResponse = withIO {
        isApiSuccess(scheduleApi.getScheduleHome())
    }

    override suspend fun getScheduleHomeRefresh(): ScheduleResponse = withIO {
        isApiSuccess(scheduleApi.getScheduleHomeRefresh())
    }

    override suspend fun getScheduleDetail(scheduleNo: String): ScheduleDetailResponse = withIO {
        isApiSuccess(scheduleApi.getScheduleDetail(scheduleNo))
    }

    override suspend fun getScheduleBaseInformation(orderNo: Int): ScheduleBaseInformationResponse = withIO {
        isApiSuccess(scheduleApi.getScheduleBaseInformation(orderNo))
    }


}
