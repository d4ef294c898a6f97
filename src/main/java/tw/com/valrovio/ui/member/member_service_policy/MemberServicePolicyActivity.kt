/*
 * Hosts the member service policy screen. The activity reads an account field title from its
 * launch intent, falling back to a string resource, and passes it with navigation callbacks to a
 * Compose route backed by a Hilt-provided view model. The route decides when to go back, log in,
 * verify a phone, start the older registration flow, open a web page or report an error. Phone
 * verification and older registration share one result launcher, which passes a non-cancelled
 * result back to this activity's caller and then closes the screen.
 */
package tw.com.valrovio.ui.member.member_service_policy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import tw.com.valrovio.R
import tw.com.valrovio.ui.common.WebViewActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.ui.member.register.RegisterActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyActivity
import tw.com.valrovio.ui.member.transfer.verify.MemberPhoneVerifyMode

@AndroidEntryPoint
class MemberServicePolicyActivity : Hilt_MemberServicePolicyActivity() {

    private val viewModel: MemberServicePolicyViewModel by viewModels()

    /**
     * Both child flows report here. A cancelled child leaves this screen open so the user can
     * choose again. Any other result code and its data are forwarded unchanged to whoever started
     * this activity, which then finishes. It is registered as a field initializer so it exists
     * before the activity starts.
     */
    private val phoneVerifyLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode != RESULT_CANCELED) {
                setResult(result.resultCode, result.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // If the caller skipped getIntent and sent no extra, the title falls back to the
            // member_id string.
            val accountFieldTitle = intent.getStringExtra(ACCOUNT_FIELD_TITLE)
                ?: getString(R.string.member_id)

            MemberServicePolicyRoute(
                modifier = Modifier.fillMaxSize(),
                viewModel = viewModel,
                onNavigateBack = ::finish,
                onNavigateToLogin = { navigateToLogin() },
                onNavigateToMemberPhoneVerify = {
                    navigateToMemberPhoneVerify()
                },
                onNavigateToOldRegister = {
                    navigateToOldRegister(it)
                },
                onOpenWebView = { url, titleRes ->
                    openWebView(url, getString(titleRes))
                },
                onShowUnableToOpenPage = {
                    showUnableToOpenPage()
                },
                accountTitleText = accountFieldTitle,
            )
        }
    }

    private fun navigateToLogin() {
        startActivity(
            LoginActivity.getIntentByLogin(this).apply {
                // CLEAR_TOP with SINGLE_TOP reuses a login activity already in the task and drops
                // the screens above it, rather than stacking a second login.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                )
            },
        )
        finish()
    }

    private fun navigateToMemberPhoneVerify() {
        phoneVerifyLauncher.launch(
            MemberPhoneVerifyActivity.getIntent(
                this,
                MemberPhoneVerifyMode.REGISTER,
                null,
                false,
                false,
            ),
        )
    }

    private fun navigateToOldRegister(accountTitleText: String) {
        phoneVerifyLauncher.launch(
            RegisterActivity.getIntentFromOldVersion(
                context = this,
                accountTitleText = accountTitleText,
            ),
        )
    }

    private fun openWebView(url: String, title: String) {
        // An empty or whitespace-only URL does nothing, so no blank web view opens.
        if (url.isBlank()) return
        startActivity(WebViewActivity.getIntent(this, url, title))
    }

    private fun showUnableToOpenPage() {
        Toast.makeText(
            this,
            getString(R.string.unable_to_open_page),
            Toast.LENGTH_LONG,
        ).show()
        // The screen closes after the toast because the page it needed cannot be shown.
        finish()
    }

    companion object {
        private const val ACCOUNT_FIELD_TITLE =
            "MemberServicePolicyActivity_accountFieldTitle"

        /**
         * Build intents here so the extra key matches the one onCreate reads.
         */
        fun getIntent(
            context: Context,
            accountTitleText: String,
        ): Intent {
            return Intent(context, MemberServicePolicyActivity::class.java).apply {
                putExtra(ACCOUNT_FIELD_TITLE, accountTitleText)
            }
        }
    }
}
