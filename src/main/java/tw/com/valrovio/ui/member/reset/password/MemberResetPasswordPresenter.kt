/*
 * Drives a password-reset screen after a verification code has been sent. It keeps the three
 * entered passwords, enables the reset button once all are non-empty, and runs a resend countdown
 * from the send response's last send time. initialize must run first, since it stores the response
 * that resend and reset read their account key from. Network calls run in the given scope, and a
 * failed reset is turned into per-field error messages.
 */
package tw.com.valrovio.ui.member.reset.password

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.member.MemberPasswordResetRequest
import tw.com.valrovio.api.request.member.MemberSendCodeRequest
import tw.com.valrovio.api.response.member.MemberPasswordResetResponse
import tw.com.valrovio.api.response.member.MemberSendCodeResponse
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.member.IMemberResetRepository

class MemberResetPasswordPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberResetPasswordContract.View,
    private val repository: IMemberResetRepository
) : BasePresenter(), MemberResetPasswordContract.Presenter {

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException; it is replaced
     * after each successful resend.
     */
    private lateinit var sendCodeResponse: MemberSendCodeResponse

    /**
     * Forwards each tick's remaining seconds and the finish event straight to the view.
     */
    private val timeManager = MemberResetPasswordCountDownTimer(
        object : MemberResetPasswordCountDownTimer.Listener {
            override fun onTick(secondsUntilFinished: Int) {
                view.setCountDownTime(secondsUntilFinished)
            }

            override fun onFinish() {
                view.onFinishCountDown()
            }
        }
    )

    /**
     * The inputs start empty, so the button is disabled right after initialize.
     */
    private var tempPassword = ""

    private var newPassword = ""

    private var confirmNewPassword = ""

    override fun initialize(sendCodeResponse: MemberSendCodeResponse) {
        this.sendCodeResponse = sendCodeResponse
        timeManager.startCountDown(sendCodeResponse.lastSendTime)
        view.initializePasswords(tempPassword, newPassword, confirmNewPassword)
        updateResetButtonEnabled()
    }

    override fun requestTempPassword() {
        view.showProgressBar()

        val accountKey = sendCodeResponse.accountKey
        val lastSendTime = sendCodeResponse.lastSendTime
        val param = MemberSendCodeRequest(accountKey, lastSendTime, true)
        lifecycleScope.launch {
            try {
                // The stored response is replaced and the countdown restarted only on success; on
                // an exception the old response and timer stay as they were.
                sendCodeResponse = repository.checkSendCode(param)
                timeManager.startCountDown(sendCodeResponse.lastSendTime)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                // Runs whether the call succeeded or threw, so the progress bar never stays up.
                view.hideProgressBar()
            }
        }
    }

    override fun resetPassword() {
        view.showProgressBar()

        val accountKey = sendCodeResponse.accountKey
        // Values are sent as entered; whether the new and confirm passwords are equal is not
        // checked here.
        val param = MemberPasswordResetRequest(
            accountKey,
            tempPassword,
            newPassword,
            confirmNewPassword
        )
        lifecycleScope.launch {
            try {
                val response = repository.resetPassword(param)
                onBindResetPasswordResponse(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }

    override fun setTempPassword(tempPassword: String) {
        this.tempPassword = tempPassword
        updateResetButtonEnabled()
    }

    override fun setNewPassword(newPassword: String) {
        this.newPassword = newPassword
        updateResetButtonEnabled()
    }

    override fun setConfirmNewPassword(newPasswordAgain: String) {
        this.confirmNewPassword = newPasswordAgain
        updateResetButtonEnabled()
    }

    override fun onDestroy() {
        // Passes the screen's destruction on to the countdown timer, whose listener otherwise
        // keeps calling the view.
        timeManager.onDestroy()
    }

    private fun onBindResetPasswordResponse(response: MemberPasswordResetResponse) {
        // Both the flag and a non-null success body are required; isSuccess with a null body falls
        // to the error branch.
        if (response.isSuccess && response.success != null) {
            val success = response.success
            view.resetPasswordSuccess(success.title, success.content)
        } else {
            // A null error list shows no messages at all.
            for (error in response.errorList.orEmpty()) {
                val key = error.fieldName
                // Names match exactly: "Confirm_Code" maps to CONFIRM_CODE, while "confirm_code"
                // or any unknown name is skipped by continue.
                val type = when (key) {
                    CONFIRM_PASSWORD -> FieldType.CONFIRM_PASSWORD
                    CONFIRM_CODE -> FieldType.CONFIRM_CODE
                    PASSWORD -> FieldType.PASSWORD
                    else -> continue
                }
                view.setErrorMessage(type, error.errorMsg)
            }
        }
    }

    private fun updateResetButtonEnabled() {
        // Only emptiness is checked: "1234", "abc", "" gives false, while any three non-empty
        // values give true.
        val enabled =
            tempPassword.isNotEmpty()
                    && newPassword.isNotEmpty()
                    && confirmNewPassword.isNotEmpty()
        view.setResetButtonEnabled(enabled)
    }

    companion object {

        /**
         * Field names as they appear in the reset response's error list.
         */
        private const val CONFIRM_CODE = "Confirm_Code"

        private const val CONFIRM_PASSWORD = "Confirm_Password"

        private const val PASSWORD = "Password"
    }
}
