/*
 * Runs the two reset-search requests in the given scope and turns each result or exception into
 * View calls, with loading shown for the whole request.
 */
package tw.com.valrovio.ui.member.reset.verification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.member.MemberDataRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.member.IMemberResetRepository

class MemberResetVerificationPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberResetVerificationContract.View,
    private val repository: IMemberResetRepository
) : BasePresenter(), MemberResetVerificationContract.Presenter {

    override fun getInitialData() {
        // startLoading comes before launch and stopLoading sits in finally, so loading ends on
        // success, failure and exception alike.
        view.startLoading()
        lifecycleScope.launch {
            try {
                view.onBindInitialData(repository.getInitialData())
                // Marked initialized only after the data was bound; a failed load leaves it unset.
                view.isInitialized = true
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    override fun checkData(request: MemberDataRequest) {
        view.startLoading()
        lifecycleScope.launch {
            try {
                val response = repository.checkData(request)
                // A missing Success_Mark counts as a failure, as do a missing key or number.
                val accountKey = response.accountKey
                val memberMobile = response.memberMobile
                // Copying into locals lets the null checks smart-cast them to the non-null
                // arguments of onVerificationSuccess.
                if (response.isSuccess == true && accountKey != null && memberMobile != null) {
                    view.onVerificationSuccess(accountKey, memberMobile)
                } else {
                    view.onVerificationFail(response)
                }
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }
}
