/*
 * Retrieves a domestic trip list by sending the caller's TripDomesticListRequest to the list API
 * inside withIO and passing the reply through isApiSuccess.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticListApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticListRepository

class TripDomesticListRepository constructor(
  private val tripDomesticListApi: TripDomesticListApi,
) : BaseRepository(),
  ITripDomesticListRepository {
  /**
   * The request is forwarded unchanged; the caller builds it.
   */
  override suspend fun getTripDomesticList(request: TripDomesticListRequest): TripDomesticListResponse = withIO {
    isApiSuccess(tripDomesticListApi.getTripDomesticList(request))
  }
}
