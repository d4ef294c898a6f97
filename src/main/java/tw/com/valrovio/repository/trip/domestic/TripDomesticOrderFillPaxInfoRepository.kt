/*
 * Sends a TripDomesticOrderFillPaxInfoRequest to the checkPaxInfo endpoint inside withIO and
 * returns the response after isApiSuccess.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillPaxInfoRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillPaxInfoResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderFillPaxInfoApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderFillPaxInfoRepository

class TripDomesticOrderFillPaxInfoRepository constructor(
  private val tripDomesticOrderFillPaxInfoApi: TripDomesticOrderFillPaxInfoApi,
) : BaseRepository(),
  ITripDomesticOrderFillPaxInfoRepository {
  /**
   * Whatever isApiSuccess does with a failed reply reaches the caller directly, since this method
   * adds no handling of its own.
   */
  override suspend fun checkPaxInfo(request: TripDomesticOrderFillPaxInfoRequest): TripDomesticOrderFillPaxInfoResponse = withIO {
    isApiSuccess(tripDomesticOrderFillPaxInfoApi.checkPaxInfo(request))
  }
}
