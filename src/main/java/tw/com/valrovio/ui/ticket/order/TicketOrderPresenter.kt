/*
 * Runs the ticket order screen's server calls in coroutines on the given lifecycle scope and
 * reports each result or failure back to the view. Each public method starts one coroutine, awaits
 * a repository call, then calls the view's success or error callback. Most failures go through the
 * shared handleException, but zone loading and coin errors carrying an alert message are handled
 * here. After a successful order, a confirmation mail request runs in the same coroutine. Its
 * errors go only to Crashlytics.
 */
package tw.com.valrovio.ui.ticket.order

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.TicketOrderRequest
import tw.com.valrovio.api.request.TicketOrderSendOrderRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository

class TicketOrderPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketOrderContract.View,
    private val ticketOrderRepository: ITicketOrderRepository,
    private val memberRepository: IMemberRepository
) : BasePresenter(), TicketOrderContract.Presenter {

    override fun getTicketOrderRetail(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        whoCall: WhoCallRetailApi,
        coinsNumber: Int
    ) {
        // Both paths hide the progress bar, but this method never shows it, so showing it is left
        // to the caller.
        lifecycleScope.launch {
            try {
                val ticketOrderRetail = ticketOrderRepository.getTicketOrderRetail(
                    ticketOrderRequest,
                    deliveryValue,
                    promoCode,
                    coinsNumber
                )
                view.onBindOrderRetail(ticketOrderRetail, whoCall)
                view.hideProgressBar()
            } catch (e: Exception) {
                this@TicketOrderPresenter.handleException(view, e)
                // whoCall is passed back unchanged so the view can tell which retail request
                // failed.
                view.getTicketOrderRetailError(whoCall)
                view.hideProgressBar()
            }
        }
    }

    override fun getZone() {
        lifecycleScope.launch {
            try {
                val list = memberRepository.getZoneList()
                view.onBindZone(list)
            } catch (e: Exception) {
                // A zone list failure reuses the retail error callback with ORDER and skips
                // handleException, so no generic error handling runs for it.
                view.getTicketOrderRetailError(WhoCallRetailApi.ORDER)
            }
        }
    }

    override fun sendOrder(ticketOrderSendOrderRequest: TicketOrderSendOrderRequest) {
        lifecycleScope.launch {
            try {
                val sendOrderResponse =
                    ticketOrderRepository.sendOrder(ticketOrderSendOrderRequest)
                // The error field is checked first: when it is non-null, only sendOrderError runs
                // and no mail is sent.
                if (sendOrderResponse.ticketOrderError != null) {
                    view.sendOrderError(sendOrderResponse.ticketOrderError!!)
                } else {
                    view.sendOrderSuccess(sendOrderResponse.ticketOrderDetail)
                    // This runs after the view is told of success, so a slow mail request does not
                    // delay the success screen.
                    sendOrderSuccessMail(sendOrderResponse.ticketOrderDetail.sendOrderMail.sendUrl)
                }
            } catch (e: Exception) {
                this@TicketOrderPresenter.handleException(view, e)
            }
        }
    }

    override fun useColaCoins(
        ticketOrderRequest: TicketOrderRequest,
        deliveryValue: String,
        promoCode: String,
        whoCall: WhoCallRetailApi,
        coinsNumber: Int
    ) {
        // The bar is shown before the coroutine starts, and only the failure path hides it here,
        // so on success hiding it is left to the view.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                ticketOrderRepository.useColaCoins(
                    ticketOrderRequest,
                    deliveryValue,
                    promoCode,
                    coinsNumber
                )
                view.onUseColaCoinsSuccess()
            } catch (e: Exception) {
                view.hideProgressBar()
                // A ValroVioException carries an alertMsg meant for the user. Any other exception
                // goes to the shared handler.
                if (e is ValroVioException) {
                    view.onUseColaCoinsFail(e.alertMsg)
                } else {
                    this@TicketOrderPresenter.handleException(view, e)
                }
            }
        }
    }

    /**
     * Any exception is caught and recorded in Crashlytics, so a failed mail never reaches
     * sendOrder's catch and never turns a placed order into an error.
     */
    private suspend fun sendOrderSuccessMail(sendUrl: String) {
        try {
            ticketOrderRepository.sendOrderSuccessMail(sendUrl)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().let {
                it.log("TicketOrder sendOrderSuccessMail -> $e")
                it.recordException(e)
            }
        }
    }
}
