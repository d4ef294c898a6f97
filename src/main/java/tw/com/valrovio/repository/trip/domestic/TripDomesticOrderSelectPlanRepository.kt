/*
 * Implements the plan-selection repository interface with a single method. That method forwards
 * the request object to TripDomesticOrderSelectPlanApi inside the inherited withIO block and
 * returns the result of isApiSuccess on the reply. The class keeps no state besides the injected
 * API.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectPlanRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectPlanResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectPlanApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderSelectPlanRepository

class TripDomesticOrderSelectPlanRepository(
    private val api: TripDomesticOrderSelectPlanApi
) : BaseRepository(), ITripDomesticOrderSelectPlanRepository {

    override suspend fun getPlanInitData(request: TripDomesticOrderSelectPlanRequest): TripDomesticOrderSelectPlanResponse {
        return withIO {
            isApiSuccess(api.getPlanInitData(request))
        }
    }

}
