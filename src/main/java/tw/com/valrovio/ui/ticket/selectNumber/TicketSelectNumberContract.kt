/*
 * Defines how the ticket number-selection screen and its presenter talk to each other. The
 * presenter loads selectable ticket data or adds a selection to the cart. It reports back only
 * through the View callbacks for progress, bound data, result codes and errors.
 */
package tw.com.valrovio.ui.ticket.selectNumber

import tw.com.valrovio.api.request.TicketSelectNumberRequest
import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.ticket.TicketSelectNumber

interface TicketSelectNumberContract {
    interface View: BaseView {
        fun showProgressBar()
        fun dismissProgressBar()
        fun onBindTicketSelectNumberData(ticketSelectNumber: TicketSelectNumber)
        fun onBindResultCode(resultCode: String)
        fun showNetWorkErrorView()
        fun showErrorDialog(alertMsg: String)
    }

    interface Presenter {
        fun addTicketCart(ticketSelectNumberRequest: TicketSelectNumberRequest)
        fun getTicketSelectNumber(itemNo: Int, getType: String, useDate: String, showTime: String)
    }
}
