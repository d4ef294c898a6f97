/*
 * Defines how the email verification screen and its presenter talk. The presenter takes a request,
 * and the view receives a success detail, a failure message or progress bar toggles.
 */
package tw.com.valrovio.ui.member.customer_service.verification

import tw.com.valrovio.api.request.member.MemberCustomerServiceVerifyEmailRequest
import tw.com.valrovio.api.response.member.ConsultLogDetail
import tw.com.valrovio.base.BaseView

interface MemberCustomerServiceVerifyEmailContract {

    interface View : BaseView {
        fun onVerifyEmailSuccess(consultLogDetail: ConsultLogDetail)
        fun onVerifyEmailFailure(errorMessage: String)
        fun showProgressBar()
        fun hideProgressBar()
    }

    interface Presenter {
        fun verifyEmail(request: MemberCustomerServiceVerifyEmailRequest)
    }
}
