/*
 * Fetches the tour contract for a request and binds it to the view; any Exception goes to
 * handleException, and the finally block stops loading on both success and failure.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderFillTourContractRequest
import tw.com.valrovio.base.BaseView

internal suspend fun TripDomesticOrderFillPresenter.loadTourContract(
    requestBody: TripDomesticOrderFillTourContractRequest,
) {
    try {
        val contract = repository.getTourContract(requestBody)
        view.onBindTourContract(contract)
    } catch (exception: Exception) {
        handleException(view as BaseView, exception)
    } finally {
        view.stopLoading()
    }
}
