/*
 * Implements the itinerary-selection repository interface as a thin pass-through to
 * TripDomesticOrderSelectItineraryApi. Both methods make the API call inside the inherited withIO
 * block and return whatever isApiSuccess gives back for the reply. They hold no state of their
 * own.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryInitResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectItineraryPriceDetailResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectItineraryApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderSelectItineraryRepository

class TripDomesticOrderSelectItineraryRepository(
    private val tripDomesticApi: TripDomesticOrderSelectItineraryApi
) : BaseRepository(), ITripDomesticOrderSelectItineraryRepository {

    /**
     * Both tourNo and tourDate are forwarded as given, and the format of the date string is
     * neither checked nor converted here.
     */
    override suspend fun getInitialData(tourNo: Int, tourDate: String): TripDomesticOrderSelectItineraryInitResponse {
        return withIO {
            isApiSuccess(tripDomesticApi.getInitialData(tourNo, tourDate))
        }
    }

    override suspend fun getPriceDetail(request: TripDomesticOrderSelectItineraryPriceDetailRequest): TripDomesticOrderSelectItineraryPriceDetailResponse {
        return withIO {
            isApiSuccess(tripDomesticApi.getPriceDetail(request))
        }
    }

}
