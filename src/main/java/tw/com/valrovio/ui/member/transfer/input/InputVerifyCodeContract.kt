/*
 * The contract between the transfer verification-code screen and its presenter. Each of the
 * presenter's four requests reports back through View callbacks: verify results go to the bind
 * callbacks, and resend results go to the three send callbacks.
 */
package tw.com.valrovio.ui.member.transfer.input

import tw.com.valrovio.api.request.CheckVerifyCodeRequest
import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.base.BaseView

interface InputVerifyCodeContract {
    interface View : BaseView {
        fun onBindVerifySuccess()
        fun onBindVerifyFail(errorMsg: String)
        fun sendPhoneNumberAgainSuccess(response: MemberPhoneVerifyResponse)
        /**
         * errorMsg is nullable so that a failure with no server message can still be reported.
         */
        fun sendPhoneNumberAgainFail(errorMsg: String?)
        fun sendPhoneNumberTooManyTimeInMinute(confirmMessage: String)
    }

    interface Presenter {
        fun verifyRegisterTransferCode(request: CheckVerifyCodeRequest)
        fun verifyTransferCode(request: CheckVerifyCodeRequest)
        fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest)
        fun sendPhoneNumber(request: MemberPhoneVerifyRequest)
    }
}
