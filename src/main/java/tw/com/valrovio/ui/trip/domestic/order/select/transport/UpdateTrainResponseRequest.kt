/*
 * Wraps the repository's updateTrain call in a top-level suspending function. The request goes in
 * and the response comes back unchanged.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.transport

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectTransportUpdateTrainResponse
import tw.com.valrovio.repository.trip.domestic.TripDomesticOrderSelectTransportRepository

/**
 * Must be called from a coroutine. Nothing is caught here, so any exception from the repository
 * reaches the caller.
 */
suspend fun fetchUpdateTrainResponse(
	tripDomesticOrderSelectTransportRepository: TripDomesticOrderSelectTransportRepository,
	tripDomesticOrderSelectTransportUpdateTrainRequest: TripDomesticOrderSelectTransportUpdateTrainRequest,
): TripDomesticOrderSelectTransportUpdateTrainResponse {
	return tripDomesticOrderSelectTransportRepository.updateTrain(tripDomesticOrderSelectTransportUpdateTrainRequest)
}
