/*
 * Runs a login request in the caller's coroutine scope and maps the response's returnCode to one
 * view callback. Codes 0, 3 and 4 save memberId, memberToken and memberGuid through
 * PreferenceManager before the view is told. Code 5 calls onPreviouslyVerified without saving
 * anything. -1 and any other code call onApiFail with an empty message. Exceptions thrown by the
 * request go to handleException.
 */
package tw.com.valrovio.ui.member.transfer.change_account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.Login
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.MemberRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class MemberVerifyChangePresenter(private val lifecycleScope: CoroutineScope,
                                  private val view: MemberVerifyChangeContract.View)
    : BasePresenter(),
        MemberVerifyChangeContract.Presenter {

    private val repository = MemberRepository(NetworkService.memberApi)

    override fun login(login: Login) {
        // The coroutine runs in lifecycleScope, so it is cancelled along with that scope.
        lifecycleScope.launch {
            try {
                repository.login(login).run {
                    when (returnCode) {
                        -1 -> {
                            view.onApiFail("")
                        }
                        0 -> {
                            PreferenceManager.login(memberId, memberToken, memberGuid)
                            view.loginSuccess(promoMessage)
                        }
                        // Codes 3 and 4 differ only in the flag passed to onMemberPhoneNoVerify,
                        // which also receives the whole response.
                        3 -> {
                            PreferenceManager.login(memberId, memberToken, memberGuid)
                            view.onMemberPhoneNoVerify(this, false)
                        }
                        4 -> {
                            PreferenceManager.login(memberId, memberToken, memberGuid)
                            view.onMemberPhoneNoVerify(this, true)
                        }
                        5 -> {
                            view.onPreviouslyVerified()
                        }
                        else -> {
                            view.onApiFail("")
                        }
                    }
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
