/*
 * Verifies a consult's email through a repository built on the network service's customer service
 * API. The call runs in the scope it is given and reports back through the view contract.
 */
package tw.com.valrovio.ui.member.customer_service.verification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.member.MemberCustomerServiceVerifyEmailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.member.MemberCustomerServiceRepository

class MemberCustomerServiceVerifyEmailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberCustomerServiceVerifyEmailContract.View
) : BasePresenter(), MemberCustomerServiceVerifyEmailContract.Presenter {

    private val repository = MemberCustomerServiceRepository(
        customerServiceApi = NetworkService.memberCustomerServiceApi
    )

    override fun verifyEmail(request: MemberCustomerServiceVerifyEmailRequest) {
        // Shown before the coroutine starts. The finally block below hides it again.
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.verifyEmail(request)
                // An empty errorMessage means success only if a detail came back. A missing detail
                // goes to onApiFail with an empty text. A non-empty message is passed on as a
                // verification failure.
                if (response.errorMessage.isEmpty()) {
                    val consultLogDetail = response.consultLogDetail
                    if (consultLogDetail == null) {
                        view.onApiFail("")
                    } else {
                        view.onVerifyEmailSuccess(consultLogDetail)
                    }
                } else {
                    view.onVerifyEmailFailure(response.errorMessage)
                }
            } catch (error: Exception) {
                // Any exception thrown by the request or by the view callbacks is handed to the
                // base presenter's handling.
                handleException(view, error)
            } finally {
                // Runs after success, failure and exceptions alike, so the progress bar is always
                // hidden once the call finishes.
                view.hideProgressBar()
            }
        }
    }
}
