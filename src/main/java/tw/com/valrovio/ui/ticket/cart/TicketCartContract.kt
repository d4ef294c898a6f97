/*
 * Defines how the ticket cart screen and its presenter talk to each other. The presenter loads the
 * cart, fetches initial order data for a country type and cart list, and removes items. The view
 * gets the cart, the order data with the same inputs so it can open the order screen, and a signal
 * to refresh after a deletion.
 */
package tw.com.valrovio.ui.ticket.cart

import tw.com.valrovio.api.request.TicketOrderRequestFareItem
import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.api.response.TicketCartResponse
import tw.com.valrovio.api.response.TicketOrder
import tw.com.valrovio.base.BaseView

interface TicketCartContract {
    interface View : BaseView {
        fun onBindTicketCart(response: TicketCartResponse)

        fun goToTicketOrderActivity(
            response: TicketOrder,
            countryType: String,
            cartList: List<TicketOrderRequestFareItem>,
        )

        fun onDeleteSuccessThenUpdate()
    }

    interface Presenter {
        fun getTicketCart()
        fun getTicketOrderInitialData(countryType: String, cartList: List<TicketOrderRequestFareItem>)
        fun deleteTicketCartItem(deleteTicket: TicketSelectNumberRequest, mode: TicketCartMode)
    }
}
