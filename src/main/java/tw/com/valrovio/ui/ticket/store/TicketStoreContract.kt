/*
 * Pairs the ticket store screen with its presenter, which fetches data by ticket number.
 */
package tw.com.valrovio.ui.ticket.store

import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.ticket.TicketStore

interface TicketStoreContract {

    interface View : BaseView {
        fun onBindTicketStore(ticketStore: TicketStore)
    }

    interface Presenter {
        fun getTicketStore(ticketNo:String)
    }
}
