/*
 * Defines the two sides of the session screen: the activity implements View for progress and data
 * callbacks, and the presenter implements the loading call.
 */
package tw.com.valrovio.ui.ticket.order.session

import tw.com.valrovio.api.response.ticket.TicketOrderSessionResponse
import tw.com.valrovio.base.BaseView

interface TicketOrderSessionContract
{
    interface View : BaseView
    {
        fun onBindSessionData(response: TicketOrderSessionResponse)
        fun showProgressBar()
        fun dismissProgressBar()
    }
    interface Presenter
    {
        fun getTicketOrderSession(fareNo: Int, useDate: String, itemCount: Int)
    }
}
