/*
 * Sends the seat-reservation request on the screen's coroutine scope and turns the outcome into
 * one view callback. A response with an empty errorMessage counts as success, and a non-empty one
 * becomes the failure text. A CancellationException is rethrown, so cancelling the scope ends the
 * coroutine without calling the view.
 */
package tw.com.valrovio.ui.mp.booking.reserve

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.exception.ApiFailException
import tw.com.valrovio.api.service.mp.MpBookingRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpRepository

class MpBookingReserveSeatsPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpBookingReserveSeatsContract.View
) :
    BasePresenter(),
    MpBookingReserveSeatsContract.Presenter {

    /**
     * Each presenter builds its own repository over the three shared network APIs.
     */
    private val repository = MpRepository(
        NetworkService.mpHomeApi,
        NetworkService.mpBookingApi,
        NetworkService.mpSearchApi
    )

    override fun reserveSeats(context: Context, request: MpBookingRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.getReserveSeats(request)
                // Success is signalled only by an empty message; the early return keeps the
                // failure callback from also running.
                if (response.errorMessage.isEmpty()) {
                    view.reserveSeatsSuccess()
                    return@launch
                }
                view.reserveSeatsFail(response.errorMessage)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Server alert text is shown as-is, and a missing alert becomes empty. Any other
                // non-cancellation exception shows the generic API failure string.
                if (e is ApiFailException) {
                    view.reserveSeatsFail(e.alertMsg ?: "")
                } else {
                    view.reserveSeatsFail(context.getString(R.string.api_fail_alert))
                }
            }
        }
    }
}
