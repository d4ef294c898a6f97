/*
 * Holds the account key and, when asked, sends one send-code request for it, passing the response
 * to the view or the error to the base handler.
 */
package tw.com.valrovio.ui.member.reset.verify_birthday.success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.request.member.MemberSendCodeRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.member.IMemberResetRepository

class MemberResetVerifyBirthdaySuccessPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberResetVerifyBirthdaySuccessContract.View,
    private val repository: IMemberResetRepository
) : BasePresenter(), MemberResetVerifyBirthdaySuccessContract.Presenter {

    /**
     * Stays empty until setAccountKey runs; requestTempPassword uses whatever value is stored at
     * the moment it is called.
     */
    private var accountKey = ""
    override fun setAccountKey(accountKey: String) {
        this.accountKey = accountKey
    }

    override fun requestTempPassword() {
        // Loading starts before the coroutine launches and stops in the finally block, on success
        // or failure alike.
        view.startLoading()

        val request = MemberSendCodeRequest(accountKey, "", false)
        lifecycleScope.launch {
            try {
                val response = repository.checkSendCode(request)
                view.onBindSendCodeResponse(response)
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }
}
