/*
 * Implements the transport-selection repository interface over
 * TripDomesticOrderSelectTransportApi. Both methods make the API call inside the inherited withIO
 * block and return what isApiSuccess yields for the reply. Neither method keeps state between
 * calls.
 */
package tw.com.valrovio.repository.trip.domestic

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse
import tw.com.valrovio.api.service.trip.domestic.TripDomesticOrderSelectTransportApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticOrderSelectTransportRepository

class TripDomesticOrderSelectTransportRepository(
    private val tripDomesticOrderSelectTransportApi: TripDomesticOrderSelectTransportApi
) : BaseRepository(), ITripDomesticOrderSelectTransportRepository {

    override suspend fun getTransportData(request: TripDomesticOrderSelectTransportRequest): TripDomesticOrderSelectTransportResponse {
        return withIO {
            // Unlike updateTrain, this method does not send the request object whole. Only tourNo,
            // tourDate, departurePlace and returnTraffic are passed, as separate arguments in that
            // order, so any other field the request may carry never reaches the API. A new field
            // would also need a matching API parameter.
            isApiSuccess(
                tripDomesticOrderSelectTransportApi.getTransportData(
                    request.tourNo,
                    request.tourDate,
                    request.departurePlace,
                    request.returnTraffic
                )
            )
        }
    }

    override suspend fun updateTrain(request: TripDomesticOrderSelectTransportUpdateTrainRequest): TripDomesticOrderSelectTransportUpdateTrainResponse {
        return withIO {
            isApiSuccess(tripDomesticOrderSelectTransportApi.updateTrain(request))
        }
    }

}
