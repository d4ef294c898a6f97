/*
 * Shows a success page for a member action from title, content and icon extras, and decides where
 * the user goes after it. onCreate turns the launch Intent into an Initialize intent for the
 * ViewModel, then renders the Compose screen; if a required extra is missing, it logs to
 * Crashlytics, shows a toast and closes instead. The screen sends user intents to the ViewModel
 * and collects its one-shot effects, which lead either back through ActivityTaskManager or to
 * LoginActivity. The activity registers with ActivityTaskManager in onCreate and unregisters in
 * onDestroy.
 */
package tw.com.valrovio.ui.member.action_success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import tw.com.valrovio.R
import tw.com.valrovio.ui.member.customer_service.detail.MemberCustomerServiceDetailActivity
import tw.com.valrovio.ui.member.login.LoginActivity
import tw.com.valrovio.util.ActivityTaskManager

@AndroidEntryPoint
class MemberActionSuccessActivity : Hilt_MemberActionSuccessActivity() {

    private val viewModel: MemberActionSuccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTaskManager.register(this)

        // requireNotNull throws when TITLE or CONTENT is absent, so that failure lands in
        // onFailure and setContent is never called.
        runCatching {
            toInitializeIntent(intent)
        }.onSuccess {
            viewModel.handleIntent(it)
            setContent {
                MemberActionSuccessRoute(viewModel)
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().run {
                log("MemberActionSuccessActivity onCreate $it")
                recordException(it)
            }
            Toast.makeText(this, getString(R.string.unable_to_open_page), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onDestroy() {
        ActivityTaskManager.unregister(this)
        super.onDestroy()
    }

    @Composable
    private fun MemberActionSuccessRoute(viewModel: MemberActionSuccessViewModel) {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // System back is routed through the ViewModel as CloseClick rather than finishing
        // directly, so it follows the same path as the close button.
        BackHandler {
            viewModel.handleIntent(MemberActionSuccessContract.Intent.CloseClick)
        }

        MemberActionSuccessScreen(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onIntent = viewModel::handleIntent
        )

        // Keyed on Unit, so effects are collected once for as long as this composition lives, not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collect {
                when (it) {
                    is MemberActionSuccessContract.Effect.NavigateBack -> handleBackPressed()
                    is MemberActionSuccessContract.Effect.NavigateToLogin -> navigateToLogin()
                }
            }
        }
    }

    internal fun handleBackPressed() {
        // When opened from registration with isFromMemberCustomer true, the target is
        // MemberCustomerServiceDetailActivity; otherwise it is LoginActivity. Both get RESULT_OK
        // and a result Intent with IS_FROM_REGISTER set to true. When not from registration, no
        // result is built.
        if (intent.getBooleanExtra(IS_FROM_REGISTER, false)) {
            val cls = if (isFromMemberCustomer())
                MemberCustomerServiceDetailActivity::class.java
            else
                LoginActivity::class.java
            ActivityTaskManager.finishUntilWithResult(cls, {
                Intent().putExtra(IS_FROM_REGISTER, true)
            }, RESULT_OK)
        } else {
            ActivityTaskManager.finishUntil(LoginActivity::class.java)
        }
    }

    private fun isFromMemberCustomer(): Boolean =
        intent.getBooleanExtra(IS_FROM_MEMBER_CUSTOMER, false)

    private fun toInitializeIntent(intent: Intent): MemberActionSuccessContract.Intent.Initialize =
        MemberActionSuccessContract.Intent.Initialize(
            iconRes = intent.getIntExtra(ICON_RES, tw.com.valrovio.core.ui.R.drawable.ic_signup),
            title = requireNotNull(intent.getStringExtra(TITLE)),
            content = requireNotNull(intent.getStringExtra(CONTENT))
        )

    internal fun navigateToLogin() {
        val intent = LoginActivity.getIntentByLogin(this)
        // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task has the activities
        // above it cleared and receives the Intent in onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    companion object {

        /**
         * Public because the same key also marks the result Intent returned to the caller in
         * handleBackPressed.
         */
        const val IS_FROM_REGISTER = "MemberActionSuccessActivity_isFromRegister"
        private const val IS_FROM_MEMBER_CUSTOMER =
            "MemberActionSuccessActivity_isFromMemberCustomer"
        private const val TITLE = "MemberActionSuccessActivity_title"
        private const val CONTENT = "MemberActionSuccessActivity_content"
        private const val ICON_RES = "MemberActionSuccessActivity_iconRes"

        /**
         * Writes exactly the extras that toInitializeIntent and handleBackPressed read back, so
         * the keys must stay in sync.
         */
        fun getIntent(
            context: Context,
            title: String,
            content: String,
            isFromRegister: Boolean,
            @DrawableRes iconRes: Int,
            isFromMemberCustomer: Boolean = false
        ): Intent = Intent(context, MemberActionSuccessActivity::class.java).apply {
            putExtra(TITLE, title)
            putExtra(CONTENT, content)
            putExtra(ICON_RES, iconRes)
            putExtra(IS_FROM_REGISTER, isFromRegister)
            putExtra(IS_FROM_MEMBER_CUSTOMER, isFromMemberCustomer)
        }

    }
}
