/*
 * Fetches tour-group schedule data for a given request, and instalment credit data, from
 * TourGroupScheduleApi. Each is a suspend call that wraps the API call in BaseRepository's withIO
 * and isApiSuccess helpers. No state is kept between calls, so the two methods can run in any
 * order.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.tour_group.TourGroupScheduleResponse
import tw.com.valrovio.api.service.tour_group.TourGroupScheduleApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupScheduleRepository

class TourGroupScheduleRepository(
    private val tourGroupScheduleApi: TourGroupScheduleApi
) : BaseRepository(), ITourGroupScheduleRepository {

    /**
     * The API call runs inside withIO and its result passes through isApiSuccess, which throws on a
     * failed call.
     */
    override suspend fun getTourGroupScheduleData(
        request: TourGroupScheduleRequest
    ): TourGroupScheduleResponse =
        withIO {
            isApiSuccess(tourGroupScheduleApi.getTourGroupScheduleData(request))
        }

    /**
     * Unlike the schedule call, this one takes no request, but it goes through the same withIO and
     * isApiSuccess path.
     */
    override suspend fun getTourGroupInstalmentData(): TourGroupInstalmentCreditResponse =
        withIO {
            isApiSuccess(tourGroupScheduleApi.getTourGroupInstalmentData())
        }
}
