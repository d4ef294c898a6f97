/*
 * Fetches keyword search data for domestic trips from an API that takes no arguments.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.response.domestic.TripDomesticKeywordSearchResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticKeywordSearchApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticKeywordSearchRepository

class TripDomesticKeywordSearchRepository constructor(
  private val tripDomesticKeywordSearchApi: TripDomesticKeywordSearchApi,
) : BaseRepository(),
  ITripDomesticKeywordSearchRepository {

  override suspend fun getKeywordSearchData(): TripDomesticKeywordSearchResponse {
    // The API call and the isApiSuccess check both run inside the withIO block, and that block's
    // result is returned.
    return withIO {
      isApiSuccess(tripDomesticKeywordSearchApi.getKeywordSearchData())
    }
  }
}
