/*
 * Drives the ticket cart screen by launching each repository call in the given coroutine scope.
 * Each call forwards its result or error to the view. Loading the cart binds the response. Loading
 * order data hands the view the response along with the original inputs. Deleting sends a prepared
 * request and then asks the view to refresh. Any exception goes to the base presenter's
 * handleException.
 */
package tw.com.valrovio.ui.ticket.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ticket.ITicketCartRepository
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository

class TicketCartPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketCartContract.View,
    private val ticketOrderRepository: ITicketOrderRepository,
    private val ticketCartRepository: ITicketCartRepository
) : BasePresenter(), TicketCartContract.Presenter {

    override fun getTicketCart() {
        lifecycleScope.launch {
            try {
                val response = ticketCartRepository.getTicketCart()
                view.onBindTicketCart(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getTicketOrderInitialData(
        countryType: String,
        cartList: List<TicketOrderRequestFareItem>
    ) {
        lifecycleScope.launch {
            try {
                val response =
                    ticketOrderRepository.getTicketOrderInitialData(countryType, cartList)
                // The caller's countryType and cartList are passed back unchanged, so the order
                // screen gets the same values the request used.
                view.goToTicketOrderActivity(
                    response = response,
                    countryType = countryType,
                    cartList = cartList
                )
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun deleteTicketCartItem(deleteTicket: TicketSelectNumberRequest, mode: TicketCartMode) {
        // Before the request is sent, the current show time and use date are copied into the
        // original fields. This changes the caller's object in place.
        deleteTicket.originalShowTime = deleteTicket.showTime
        deleteTicket.originalUseDate = deleteTicket.useDate

        lifecycleScope.launch {
            try {
                // Removal is requested through addTicketCart with the prepared request. The view
                // refreshes only after that call succeeds.
                ticketCartRepository.addTicketCart(deleteTicket)
                view.onDeleteSuccessThenUpdate()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
