/*
 * Sends a customer-service question for an order and reports the outcome to the bottom-sheet view.
 * The repository is built once from the shared network service. Each submit launches a coroutine
 * in the supplied lifecycle scope, waits for the repository, and hands the view either the
 * returned message or an error callback.
 */
package tw.com.valrovio.ui.member.order.detail

import java.net.ConnectException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.member.MemberOrderDetailCustomerServiceRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.member.MemberOrderDetailCustomerServiceBottomSheetRepository

class MemberOrderDetailCustomerServiceBottomSheetPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberOrderDetailCustomerServiceBottomSheetContract.View
) : BasePresenter(), MemberOrderDetailCustomerServiceBottomSheetContract.Presenter {
    /**
     * One repository per presenter, wired to the customer-service API object that NetworkService
     * exposes.
     */
    private val repository = MemberOrderDetailCustomerServiceBottomSheetRepository(
        NetworkService.memberOrderDetailCustomerServiceBottomSheetApi
    )

    override fun submitCustomerServiceQuestion(request: MemberOrderDetailCustomerServiceRequest) {
        // The job belongs to the caller's scope, so cancelling that scope stops a pending request
        // before the view is called back.
        lifecycleScope.launch {
            try {
                repository.submitCustomerServiceQuestion(request).also {
                    // Only the response's message field reaches the view.
                    view.onBindCustomerServiceQuestionResult(it.message)
                }
            } catch (e: Exception) {
                // Exceptions from the view callback are caught here too. Cancellation is passed on,
                // ConnectException goes to onNetWorkError and every other exception goes to onApiFail.
                when (e) {
                    is CancellationException -> throw e
                    is ConnectException -> view.onNetWorkError()
                    else -> view.onApiFail("")
                }
            }
        }
    }
}
