/*
 * Runs the contract's member requests as coroutines in the given scope, calling the repository and
 * passing results to the view. Exceptions are caught inside each coroutine: getMemberInit hands
 * them to BasePresenter.handleException, while logout only reports them to Crashlytics.
 */
package tw.com.valrovio.ui.member

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberRepository

class MemberPresenter(private val lifecycleScope: CoroutineScope, private val view: MemberContract.View,
                      private val memberRepository: IMemberRepository) : BasePresenter(), MemberContract.Presenter {

    override fun logout() {
        lifecycleScope.launch {
            try {
                memberRepository.logout()
            } catch (e: Exception) {
                // Logout errors are logged and recorded, but they are not passed to the view.
                FirebaseCrashlytics.getInstance().apply {
                    log("Member logout -> $e")
                    recordException(e)
                }
            }

        }
    }

    override fun getMemberInit() {
        lifecycleScope.launch {
            try {
                val memberInit = memberRepository.getMemberInit()
                view.onBindMemberInit(memberInit)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
