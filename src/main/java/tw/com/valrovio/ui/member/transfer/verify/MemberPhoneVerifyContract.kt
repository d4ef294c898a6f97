/*
 * Defines the view and presenter sides of sending a phone number for verification, where the
 * presenter reports success, a per-minute limit or a failure back to the view.
 */
package tw.com.valrovio.ui.member.transfer.verify

import tw.com.valrovio.api.request.MemberPhoneVerifyRequest
import tw.com.valrovio.api.response.MemberPhoneVerifyResponse
import tw.com.valrovio.base.BaseView

interface MemberPhoneVerifyContract {
    interface View : BaseView {
        fun sendPhoneNumberSuccess(response: MemberPhoneVerifyResponse, phoneNumber: String)

        fun sendPhoneNumberTooManyTimeInMinute(errorMsg: String)

        fun hideProgressBar()
    }

    interface Presenter {
        fun sendPhoneNumberFromRegister(request: MemberPhoneVerifyRequest)

        fun sendPhoneNumber(request: MemberPhoneVerifyRequest)
    }
}
