/*
 * Contract for loading the plan-selection step of a domestic trip order.
 */
package tw.com.valrovio.repository.interfac1.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanResponse

/**
 * 國內旅遊訂單填寫-選則方案
 */
interface ITripDomesticOrderSelectPlanRepository {
    /**
     * Suspends until the plan data for the given request is returned.
     */
    suspend fun getPlanInitData(
        request: TripDomesticOrderSelectPlanRequest
    ): TripDomesticOrderSelectPlanResponse
}
