package tw.com.valrovio.ui.member.reset.password

import tw.com.valrovio.api.response.member.MemberSendCodeResponse
import tw.com.valrovio.base.BaseView

/**
 * Forgotten password, last step: the temporary password sent by SMS, a new password and its
 * confirmation. The temporary password can be sent again once the countdown ends.
 */
interface MemberResetPasswordContract {
    interface View : BaseView {
        fun setCountDownTime(secondsUntilFinished: Int)

        fun onFinishCountDown()

        fun initializePasswords(tempPassword: String, newPassword: String, confirmNewPassword: String)

        fun showProgressBar()

        fun hideProgressBar()

        fun resetPasswordSuccess(title: String, content: String)

        fun setErrorMessage(type: FieldType, message: String)

        fun setResetButtonEnabled(enabled: Boolean)
    }

    interface Presenter {
        fun initialize(sendCodeResponse: MemberSendCodeResponse)

        fun requestTempPassword()

        fun resetPassword()

        fun setTempPassword(tempPassword: String)

        fun setNewPassword(newPassword: String)

        fun setConfirmNewPassword(newPasswordAgain: String)

        fun onDestroy()
    }
}
