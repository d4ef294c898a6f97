/*
 * Declares both sides of a login flow: the presenter takes a Login request, and the view gets a
 * callback for each outcome it handles.
 */
package tw.com.valrovio.ui.member.transfer.change_account

import tw.com.valrovio.api.request.Login
import tw.com.valrovio.api.response.LoginTokenResponse
import tw.com.valrovio.base.BaseView

interface MemberVerifyChangeContract {
    interface View : BaseView {
        fun loginSuccess(promoMessage: String)

        fun onMemberPhoneNoVerify(response: LoginTokenResponse, isForceMemberPhoneVerify: Boolean)

        fun onPreviouslyVerified()
    }

    interface Presenter {
        fun login(login: Login)
    }
}
