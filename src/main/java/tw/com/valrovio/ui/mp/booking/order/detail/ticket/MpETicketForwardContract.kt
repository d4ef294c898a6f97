/*
 * Pairs a presenter that sends an e-ticket email request with a view that is told of success or
 * given the error message.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.ticket

import tw.com.valrovio.api.request.mp.MpOrderDetailSendEmailRequest
import tw.com.valrovio.base.BaseView

interface MpETicketForwardContract {
    interface Presenter {
        fun sendEmail(request: MpOrderDetailSendEmailRequest, paxToken: String)
    }

    interface View : BaseView {
        fun onSendEmailSuccess()
        fun onSendEmailFail(errorMessage: String)
    }
}
