/*
 * Drives the login screen. Each public method launches a coroutine in the supplied scope, calls
 * the member repository and reports back to the view. Login results are routed by the response's
 * password flag and return code, and the member session is saved in PreferenceManager only for
 * some codes. Push-token upload skips empty ids and sends failures to Crashlytics instead of the
 * view.
 */
package tw.com.valrovio.ui.member.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.FirebaseToken
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.repository.interfac1.IMemberRepository
import tw.com.valrovio.storage.preference.PreferenceManager

internal class LoginPresenter(private val lifecycleScope: CoroutineScope,
                              private val view: LoginContract.LoginView,
                              private val memberRepository: IMemberRepository)
    : BasePresenter(), LoginContract.LoginPresenter {

    override fun getFieldTitle() {
        with(lifecycleScope) {
            launch {
                try {
                    val titleResponse = memberRepository.getLoginFieldTitle()
                    view.onBindFieldTitle(titleResponse.accountFieldTitle,
                            titleResponse.passwordFieldTitle, titleResponse.accountFieldNote,
                            titleResponse.forgetPasswordURL, titleResponse.topInfo)
                } catch (e: Exception) {
                    // Any failure, whether from the repository call or from the view callback,
                    // goes to the base-class handler.
                    handleException(view, e)
                }
            }
        }
    }

    override fun pushFirebaseToken(token: FirebaseToken) {
        with(token.pushId) {
            // A null or empty push id is only logged as a Crashlytics breadcrumb, and no request
            // is made.
            if (isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance().apply {
                    log("LoginPresenter pushFirebaseTokenId is Empty")
                }
            } else {
                with(lifecycleScope) {
                    launch {
                        try {
                            memberRepository.pushFirebaseToken(token)
                        } catch (e: Exception) {
                            // This exception type ends the coroutine with no logging; every other
                            // exception is logged and recorded as non-fatal.
                            if (e is kotlin.UninitializedPropertyAccessException) return@launch
                            with(FirebaseCrashlytics.getInstance()) {
                                log("LoginPresenter pushFirebaseToken $e")
                                recordException(e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun login(login: Login) {
        with(lifecycleScope) {
            launch {
                try {
                    // Runs before the login request; if it throws, login is never called and the
                    // exception reaches handleException.
                    AppRepository.getNewApiToken()
                    memberRepository.login(login).apply {
                        // The password-change flag wins over the return code, so a response with
                        // code 0 and the flag set still goes to password modification without
                        // saving the session.
                        if (isNeedToModifyPassword) {
                            view.goToModifyPassword(memberId, memberToken, promoMessage)
                        } else {
                            when (returnCode) {
                                0, 2 -> {
                                    PreferenceManager.login(memberId, memberToken, memberGuid)
                                    view.loginSuccess(promoMessage, false)
                                }
                                1 -> view.goToModifyPassword(memberId, memberToken, promoMessage)
                                // Code 3 opens phone verification without saving the session and
                                // passes false; code 4 below saves the session first and passes
                                // true.
                                3 -> view.goToMemberPhoneVerifyFromLogin(this, false)
                                RETURN_CODE_FORCE_VERIFY_PHONE -> {
                                    PreferenceManager.login(memberId, memberToken, memberGuid)
                                    view.goToMemberPhoneVerifyFromLogin(this, true)
                                }
                                -1 -> view.onApiFail("")
                                else -> view.onApiFail("")
                            }
                        }
                    }
                } catch (e: Exception) {
                    handleException(view, e)
                }
            }
        }
    }

    companion object {
        private const val RETURN_CODE_FORCE_VERIFY_PHONE = 4
    }
}
