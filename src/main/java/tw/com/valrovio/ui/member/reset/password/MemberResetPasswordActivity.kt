/*
 * Shows the last reset-password step and forwards every input to the presenter, which holds the
 * form state and answers through the View methods. The send-code answer from the intent fills the
 * page's texts and is handed whole to the presenter after all listeners are attached. Text flows
 * into the presenter, while countdown, progress, errors and the success dialog flow back. Success
 * leads to the login page and closes this one.
 */
package tw.com.valrovio.ui.member.reset.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.member.MemberSendCodeResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberResetPasswordBinding
import tw.com.valrovio.repository.member.MemberResetRepository
import tw.com.valrovio.ui.member.login.LoginActivity

/**
 * Forgotten password, last step. Opened with the send-code answer, which carries the account key,
 * the password hint and the time the temporary password was sent.
 */
class MemberResetPasswordActivity : BaseActivity(), MemberResetPasswordContract.View {

    private lateinit var binding: ActivityMemberResetPasswordBinding

    private val repository = MemberResetRepository(NetworkService.memberResetApi)
    /**
     * Built while the activity is constructed, before onCreate, and given the activity's
     * lifecycleScope, so coroutines launched in that scope are cancelled when the activity is
     * destroyed.
     */
    private val presenter = MemberResetPasswordPresenter(lifecycleScope, this, repository)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the send-code answer the page has nothing to show or send, so it closes before
        // any listener is set or the presenter is initialized.
        val response = IntentCompat.getParcelableExtra(intent, SEND_CODE_RESPONSE, MemberSendCodeResponse::class.java)
        if (response == null) {
            finish()
            return
        }
        binding.toolBar.setOnNavigationClickListener { finish() }
        binding.description.text = response.title
        binding.passwordRule.text = response.hint
        binding.remark.text = response.remark
        binding.progressBar.visibility = View.GONE

        // Only the two new-password fields mask their input; the temporary password stays
        // readable.
        binding.newPassword.setInputTransformationMethod(PasswordTransformationMethod.getInstance())
        binding.confirmNewPassword.setInputTransformationMethod(PasswordTransformationMethod.getInstance())
        binding.tempPassword.setOnTextChangeListener { presenter.setTempPassword(it) }
        binding.newPassword.setOnTextChangeListener { presenter.setNewPassword(it) }
        binding.confirmNewPassword.setOnTextChangeListener { presenter.setConfirmNewPassword(it) }
        // The trailing text is the resend link; only onFinishCountDown enables it, and every tick
        // disables it.
        binding.tempPassword.setOnTrailingTextClickListener { presenter.requestTempPassword() }
        binding.resetButton.setOnClickListener {
            // Errors of the last attempt are cleared first, so after the request only the fields
            // the server names again show an error.
            binding.tempPassword.setErrorText(null)
            binding.newPassword.setErrorText(null)
            binding.confirmNewPassword.setErrorText(null)
            presenter.resetPassword()
        }
        // Called last, after the listeners exist, so whatever the presenter pushes back lands on a
        // fully wired page.
        presenter.initialize(response)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Each tick rewrites the link with the seconds left and keeps it disabled, so a resend can't
     * be asked for mid-count.
     */
    override fun setCountDownTime(secondsUntilFinished: Int) {
        binding.tempPassword.setTrailingText(getString(R.string.resend_add_time, secondsUntilFinished.toString()))
        binding.tempPassword.setTrailingTextIsEnable(false)
    }

    override fun onFinishCountDown() {
        binding.tempPassword.setTrailingText(getString(R.string.resend_no_time))
        binding.tempPassword.setTrailingTextIsEnable(true)
    }

    override fun initializePasswords(tempPassword: String, newPassword: String, confirmNewPassword: String) {
        binding.tempPassword.setText(tempPassword)
        binding.newPassword.setText(newPassword)
        binding.confirmNewPassword.setText(confirmNewPassword)
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The new password is set; after the message the member logs in again with it.
     */
    override fun resetPasswordSuccess(title: String, content: String) {
        // The dialog can't be cancelled, so confirm is the only way on. CLEAR_TOP with SINGLE_TOP
        // reuses a login page already in the task and closes the pages above it instead of
        // stacking a new one.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm) { _, _ ->
                startActivity(
                    LoginActivity.getIntentByLogin(this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                finish()
            }
            .show()
    }

    override fun setErrorMessage(type: FieldType, message: String) {
        // The when is exhaustive over FieldType, so a new constant won't compile until it is
        // mapped; CONFIRM_CODE is the temporary-password field.
        val field = when (type) {
            FieldType.CONFIRM_CODE -> binding.tempPassword
            FieldType.PASSWORD -> binding.newPassword
            FieldType.CONFIRM_PASSWORD -> binding.confirmNewPassword
        }
        field.setErrorText(message)
    }

    override fun setResetButtonEnabled(enabled: Boolean) {
        binding.resetButton.isEnabled = enabled
    }

    companion object {
        private const val SEND_CODE_RESPONSE = "MemberResetPasswordActivity_sendCodeResponse"

        /**
         * The answer travels as a Parcelable extra under the same key that onCreate reads.
         */
        fun getIntent(context: Context, response: MemberSendCodeResponse): Intent {
            return Intent(context, MemberResetPasswordActivity::class.java)
                .putExtra(SEND_CODE_RESPONSE, response)
        }
    }
}
