/*
 * Submits a hotel order in the caller's coroutine scope and hands the response to the view. If the
 * response carries a sendMail URL, it then requests the confirmation mail in a second coroutine.
 */
package tw.com.valrovio.ui.hotel.order

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hotel.HotelOrderRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hotel.HotelOrderRepository

class HotelOrderPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HotelOrderContract.View,
) : BasePresenter(), HotelOrderContract.Presenter {

    val repository = HotelOrderRepository(NetworkService.hotelOrderApi)

    override fun sendHotelOrder(request: HotelOrderRequest) {
        lifecycleScope.launch {
            try {
                repository.sendHotelOrder(request).also { response ->
                    view.onBindHotelOrder(response)

                    // This runs after the view is updated and launches its own coroutine, so the
                    // order result is shown without waiting on the mail.
                    sendOrderSuccessMail(response.sendMail)
                }
            } catch(e: Exception) {
                handleException(view, e)
            }
        }
    }

    private fun sendOrderSuccessMail(sendUrl: String?) {
        if (!sendUrl.isNullOrEmpty()) {
            lifecycleScope.launch {
                try {
                    repository.sendHotelOrderSuccessMail(sendUrl!!)
                } catch(e: Exception) {
                    // Mail failures are only logged and never reach handleException, so an order
                    // that was sent is not reported as failed.
                    FirebaseCrashlytics.getInstance().log("HotelOrder sendHotelOrderSuccessMail fail -> $e")
                }
            }
        }
    }
}
