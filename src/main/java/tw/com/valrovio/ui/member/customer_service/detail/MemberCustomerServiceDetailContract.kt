/*
 * Defines the presenter and view for the customer service detail screen. The presenter loads a
 * consultation log, continues it with a request and registers a push token. The view receives the
 * resulting ConsultLogDetail through one callback per request and can show or hide progress.
 */
package tw.com.valrovio.ui.member.customer_service.detail

import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.member.MemberCustomerServiceContinueRequest
import tw.com.valrovio.api.response.member.ConsultLogDetail
import tw.com.valrovio.base.BaseView

interface MemberCustomerServiceDetailContract {
    interface Presenter {
        fun getCustomerServiceChatList(consultNo: Int)
        fun getCustomerServiceContinueContent(request: MemberCustomerServiceContinueRequest)
        fun pushFirebaseToken(token: FirebaseToken)
    }

    interface View : BaseView {
        fun onBindCustomerServiceChatList(response: ConsultLogDetail)
        /**
         * Receives the result of a continue request, separately from the initial chat list load.
         */
        fun onBindCustomerServiceContinueContent(response: ConsultLogDetail)

        fun showProgressBar()
        fun hideProgressBar()
    }
}
