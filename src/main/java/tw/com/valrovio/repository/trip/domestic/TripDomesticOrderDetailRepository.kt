/*
 * Fetches domestic trip order detail by sending a MemberOrderDetailRequest to the order detail API
 * within withIO and returning what isApiSuccess gives back.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderDetailResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderDetailApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderDetailRepository

class TripDomesticOrderDetailRepository constructor(
  private val api: TripDomesticOrderDetailApi,
) : BaseRepository(),
  ITripDomesticOrderDetailRepository {

  /**
   * The request type is the shared member one, not a domestic-specific type.
   */
  override suspend fun getOrderDetailData(request: MemberOrderDetailRequest): TripDomesticOrderDetailResponse = withIO {
    isApiSuccess(api.getOrderDetailData(request))
  }
}
