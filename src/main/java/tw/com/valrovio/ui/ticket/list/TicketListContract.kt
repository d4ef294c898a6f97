/*
 * Pairs the ticket list view and presenter: the presenter loads pages, and the view gets the
 * growing list or a signal that no page remains.
 */
package tw.com.valrovio.ui.ticket.list

import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.ticket.Ticket

interface TicketListContract {

    interface View : BaseView {
        fun onBindTicketList(ticketList: Ticket, isFilterNeedUpdate: Boolean)
        fun onNoMoreTicketCanLoad()
    }

    interface Presenter {
        fun getTicketList(zoneCode: String, catalog: String, pageType: String, isNeedReset: Boolean, isFilterNeedUpdate: Boolean)
    }
}
