/*
 * Wraps the domestic trip home API for callers that see only ITripDomesticSearchHomeRepository.
 * Each suspend method fetches one response, passes it through isApiSuccess from BaseRepository and
 * returns whatever that gives back.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticSearchHomeRepository

class TripDomesticSearchHomeRepository(private val tripDomesticSearchHomeApi: TripDomesticHomeApi) :
    BaseRepository(), ITripDomesticSearchHomeRepository {
    /**
     * Search data and home ads come from separate endpoints and share no state here, so the two
     * calls may run in any order.
     */
    override suspend fun getTripDomesticSearchData(): TripDomesticSearchResponse {
        val response = tripDomesticSearchHomeApi.getTripDomesticSearchData()
        return isApiSuccess(response)
    }

    override suspend fun getTripDomesticHomeAD(): HomeInitResponse {
        val response = tripDomesticSearchHomeApi.getTripDomesticHomeAD()
        return isApiSuccess(response)
    }

}
