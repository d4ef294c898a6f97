/*
 * Sends an e-ticket email through MpRepository on the given coroutine scope and reports the result
 * to the view. The repository is built once for each presenter from NetworkService's APIs.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.ticket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.mp.MpOrderDetailSendEmailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpRepository

class MpETicketForwardPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpETicketForwardContract.View
) : BasePresenter(), MpETicketForwardContract.Presenter {

    private val repository = MpRepository(
        NetworkService.mpHomeApi,
        NetworkService.mpBookingApi,
        NetworkService.mpSearchApi
    )

    override fun sendEmail(request: MpOrderDetailSendEmailRequest, paxToken: String) {
        lifecycleScope.launch {
            try {
                // An empty pax token means the request is sent without one
                val response = if (paxToken == "") repository.sendEmail(request) else repository.sendEmail(request, paxToken)
                // An empty errorMessage counts as success, and any other text is passed to the
                // view as the reason for the failure.
                when {
                    response.errorMessage.isEmpty() -> view.onSendEmailSuccess()
                    else -> view.onSendEmailFail(response.errorMessage)
                }
            } catch (e: Exception) {
                // Exceptions thrown by the call go to the shared handler in BasePresenter, not to
                // onSendEmailFail.
                handleException(view, e)
            }
        }
    }
}
