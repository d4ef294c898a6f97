/*
 * The view displays the terms text; the presenter loads it for an account type.
 */
package tw.com.valrovio.ui.ticket.order.orderTerms

import tw.com.valrovio.base.BaseView

interface TicketOrderTermsContract {
    interface View : BaseView {
        fun onBindOrderTerms(orderTerms: String)
    }

    interface Presenter {
        fun getOrderTerms(accountType: String)
    }
}
