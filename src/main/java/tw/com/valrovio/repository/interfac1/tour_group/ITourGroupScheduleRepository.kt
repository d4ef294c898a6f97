/*
 * Contract for a tour group's schedule data: the itinerary, fetched with a schedule request, and
 * the instalment credit table, which takes no arguments.
 */
package tw.com.valrovio.repository.interfac1.tour_group

import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.tour_group.TourGroupInstalmentCreditResponse
import tw.com.valrovio.api.response.tour_group.TourGroupScheduleResponse

interface ITourGroupScheduleRepository {

    /**
     * 取得分期試算表
     */
    suspend fun getTourGroupInstalmentData(): TourGroupInstalmentCreditResponse

    /**
     * 取得產品行程
     */
    suspend fun getTourGroupScheduleData(request: TourGroupScheduleRequest): TourGroupScheduleResponse
}
