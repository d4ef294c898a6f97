/*
 * Declares the callbacks the issue-ticket presenter reports to and the single polling call the
 * activity makes on the presenter.
 */
package tw.com.valrovio.ui.mp.booking.order.issue.ticket

import tw.com.valrovio.base.BaseView

interface MpBookingIssueTicketContract {

    interface View : BaseView {
        fun issueTicketTimeOut()
        fun issueTicketSuccess(title: String, note: String)
    }

    interface Presenter {
        fun checkIssueTicketStatus(orderNo: String)
    }
}
