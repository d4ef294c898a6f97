/*
 * Defines this screen's view callback and presenter calls; setAccountKey should come before
 * requestTempPassword, whose result arrives through onBindSendCodeResponse.
 */
package tw.com.valrovio.ui.member.reset.verify_birthday.success

import tw.com.valrovio.api.response.member.MemberSendCodeResponse
import tw.com.valrovio.base.BaseView

interface MemberResetVerifyBirthdaySuccessContract {
    interface View: BaseView {
        fun onBindSendCodeResponse(response: MemberSendCodeResponse)
    }

    interface Presenter {
        fun setAccountKey(accountKey: String)
        fun requestTempPassword()
    }
}
