/*
 * Shows a screen with a masked phone number and, on start, fetches a send-code response for the
 * account key passed in; the settings button then opens the password reset screen with that
 * response. The presenter is built with the activity's lifecycleScope, so its request is cancelled
 * if the activity is destroyed. Callers should start this screen through getIntent, since the
 * extra keys are private.
 */
package tw.com.valrovio.ui.member.reset.verify_birthday.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import tw.com.valrovio.R
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.response.member.MemberSendCodeResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMemberResetVerifySuccessBinding
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.repository.member.MemberResetRepository
import tw.com.valrovio.ui.member.reset.password.MemberResetPasswordActivity

class MemberResetVerifyBirthdaySuccessActivity : BaseActivity(), MemberResetVerifyBirthdaySuccessContract.View {

    private lateinit var binding: ActivityMemberResetVerifySuccessBinding

    private val repository = MemberResetRepository(NetworkService.memberResetApi)
    private val presenter = MemberResetVerifyBirthdaySuccessPresenter(lifecycleScope, this, repository)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberResetVerifySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, false) {}
        initView()
        // The key must be set before the request, because the presenter reads it when
        // requestTempPassword builds the request; a missing extra becomes an empty key.
        presenter.setAccountKey(intent.getStringExtra(ACCOUNT_KEY) ?: "")
        presenter.requestTempPassword()
    }

    override fun onBindSendCodeResponse(response: MemberSendCodeResponse) {
        // The click handler is attached only once a response arrives, and it carries that response
        // to the next screen.
        binding.settingButton.setOnCantQuicklyClickListener {
            startActivity(MemberResetPasswordActivity.getIntent(this, response))
        }
    }

    private fun initView() {
        val phoneNumber = intent.getStringExtra(PHONE_NUMBER) ?: ""
        binding.tempPasswordContent.text = getString(R.string.member_reset_verify_success_content, maskPhoneNumber(phoneNumber))
    }

    private fun maskPhoneNumber(phone: String): String {
        val minLength = 7  // 至少要有 7 碼 (前 4 + 後 2)
        // For example, 1234567890 becomes 1234****90, and the stars stay four however many digits
        // they hide; input of six characters or fewer is shown as is.
        return if (phone.length >= minLength) {
            val first4 = phone.substring(0, 4)
            val last2 = phone.substring(phone.length - 2)
            "$first4****$last2"
        } else {
            phone
        }
    }

    companion object {
        private const val PHONE_NUMBER = "MemberResetVerifySuccessActivity_phoneNumber"
        private const val ACCOUNT_KEY = "MemberResetVerifySuccessActivity_accountKey"

        fun getIntent(
            context: Context,
            phoneNumber: String,
            accountKey: String
        ): Intent {
            return Intent(context, MemberResetVerifyBirthdaySuccessActivity::class.java).apply {
                putExtra(PHONE_NUMBER, phoneNumber)
                putExtra(ACCOUNT_KEY, accountKey)
            }
        }
    }
}
