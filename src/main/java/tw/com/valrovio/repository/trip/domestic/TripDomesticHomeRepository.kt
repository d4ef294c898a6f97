/*
 * Loads domestic trip search data from the home API and passes it through isApiSuccess; the
 * @Inject constructor lets an injector supply the API.
 */
package tw.com.valrovio.repository.trip.domestic

import javax.inject.Inject
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticHomeApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticHomeRepository

class TripDomesticHomeRepository @Inject constructor(
  private val tripDomesticHomeApi: TripDomesticHomeApi,
) : BaseRepository(),
  ITripDomesticHomeRepository {
  /**
   * No withIO wraps this call, so it runs in the caller's coroutine context.
   */
  override suspend fun getTripDomesticSearchData(): TripDomesticSearchResponse {
    return isApiSuccess(tripDomesticHomeApi.getTripDomesticSearchData())
  }
}
