/*
 * Implements the date-selection repository interface by passing each of its three calls through to
 * TripDomesticOrderSelectDateApi. Every method makes its API call inside the inherited withIO
 * block and returns whatever isApiSuccess yields for the raw reply, typed as the interface's
 * response. The class keeps no state beyond the injected API, so the three calls can be made in
 * any order.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarInfoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDatePriceByDateRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDatePriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectDateApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderSelectDateRepository

class TripDomesticOrderSelectDateRepository(
    private val tripDomesticOrderSelectDateApi: TripDomesticOrderSelectDateApi
) : BaseRepository(), ITripDomesticOrderSelectDateRepository {

    /**
     * The tour number is sent to the API exactly as given; no range or sign check happens here.
     */
    override suspend fun getOrderSelectDate(tourNo: Int): TripDomesticOrderSelectDateResponse {
        return withIO {
            isApiSuccess(tripDomesticOrderSelectDateApi.getOrderSelectDate(tourNo))
        }
    }

    override suspend fun getPriceByDate(request: TripDomesticOrderSelectDatePriceByDateRequest): TripDomesticOrderSelectDatePriceDetailResponse {
        return withIO {
            isApiSuccess(tripDomesticOrderSelectDateApi.getPriceByDate(request))
        }
    }

    override suspend fun getCalendarInfo(request: TripDomesticOrderSelectDateCalendarInfoRequest): TripDomesticOrderSelectDateCalendarInfoResponse {
        return withIO {
            isApiSuccess(tripDomesticOrderSelectDateApi.getCalendarInfo(request))
        }
    }

}
