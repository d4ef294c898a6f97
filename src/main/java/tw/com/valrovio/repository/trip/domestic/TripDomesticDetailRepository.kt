/*
 * Fetches the detail of one domestic trip for a tour number by calling the detail API inside
 * withIO and returning whatever isApiSuccess yields for that response.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.response.trip.domestic.detail.TripDomesticDetailResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticDetailRepository

class TripDomesticDetailRepository constructor(
  private val tripDomesticDetailApi: TripDomesticDetailApi,
) : BaseRepository(),
  ITripDomesticDetailRepository {
  /**
   * The tourNo goes to the API unchanged.
   */
  override suspend fun getTripDomesticDetailData(tourNo: String): TripDomesticDetailResponse = withIO {
    isApiSuccess(tripDomesticDetailApi.getTripDomesticDetailData(tourNo))
  }
}
