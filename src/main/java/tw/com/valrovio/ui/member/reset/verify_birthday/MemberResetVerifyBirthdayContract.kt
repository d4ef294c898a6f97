/*
 * Defines the callbacks between the birthday check screen and its presenter. The presenter accepts
 * a birthday check and a phone verification request. The view receives the birthday result, the
 * phone-send success or rate-limit message, and the calls that hide the progress bar and the
 * dialog.
 */
package tw.com.valrovio.ui.member.reset.verify_birthday

import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.request.member.CheckVerifyBirthdayRequest
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.api.response.member.CheckVerifyBirthdayResponse
import tw.com.valrovio.base.BaseView

interface MemberResetVerifyBirthdayContract {
    interface View : BaseView {
        fun hideProgressBar()

        fun onBindVerifyResult(response: CheckVerifyBirthdayResponse)

        fun hideProgressDialog()

        /**
         * The response may be null; the activity only moves on to the code-entry screen when it is
         * not.
         */
        fun sendPhoneNumberSuccess(
            response: MemberPhoneVerifyResponse?,
            phoneNumber: String,
        )

        fun sendPhoneNumberTooManyTimeInMinute(confirmMessage: String)
    }

    interface Presenter {
        fun sendBirthdayVerify(request: CheckVerifyBirthdayRequest)

        fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest)
    }
}
