/*
 * Loads hotel price detail data in a coroutine on the supplied lifecycle scope and sends each
 * outcome to exactly one view callback. The repository call runs inside launch. The response is
 * then checked in order: the alert flag first, then a fully populated response, then a fallback to
 * the reload view. Exceptions are split between the view's failure callback and the base
 * presenter's handler.
 */
package tw.com.valrovio.ui.hotel.detail.price.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.hotel.HotelPriceDetailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hotel.HotelPriceDetailRepository

class HotelPriceDetailPresenter(
    lifecycleScope: CoroutineScope,
    private val view: HotelPriceDetailContract.View
) :
    BasePresenter(), HotelPriceDetailContract.Presenter {

    private val scope = lifecycleScope
    /**
     * Built once per presenter from the shared network service's hotel price detail API.
     */
    private val repository = HotelPriceDetailRepository(NetworkService.hotelPriceDetailApi)

    override fun getHotelPriceDetailInit(request: HotelPriceDetailRequest) {
        scope.launch {
            try {
                val result = repository.getHotelPriceDetailInit(
                    request
                )
                // Branch order matters: a response with alertMark true shows the alert even when
                // all five sections are present.
                when {
                    result.alertMark ->
                        view.onAlertHotelPriceDetail(
                            alertMsg = result.alertMessage
                        )
                    // Bind only when every section of the response is present
                    result.hotelKeyList != null &&
                            result.checkInInfo != null &&
                            result.buyerInfo != null &&
                            result.hotelOrderInfo != null &&
                            result.priceInfo != null
                    -> {
                        view.onBindHotelPriceDetailInit(
                            result = result
                        )
                    }
                    else -> {
                        // Reached when alertMark is false and any one of the five sections is
                        // null; the partial response is still passed on.
                        view.showReloadHotelPriceDetailView(result)
                    }
                }
            } catch (e: Exception) {
                // ValroVioException carries its own alert text for the view. Every other exception
                // goes to the shared handler.
                if (e is ValroVioException)
                    view.onUseColaCoinsFail(e.alertMsg)
                else
                    handleException(view, e)
            }
        }
    }
}
