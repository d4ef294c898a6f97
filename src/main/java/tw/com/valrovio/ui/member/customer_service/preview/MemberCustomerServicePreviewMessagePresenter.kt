/*
 * Sends the member-binding request for a consult and reports back to the view. bindingMember shows
 * the loading bar, calls the repository in a coroutine on the given scope, and passes the
 * response's alertMsg with the requested consultNo to onBindingMember.
 */
package tw.com.valrovio.ui.member.customer_service.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.member.MemberCustomerServiceRepository

class MemberCustomerServicePreviewMessagePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberCustomerServicePreviewMessageContract.View
) : BasePresenter(), MemberCustomerServicePreviewMessageContract.Presenter {

    private val repository = MemberCustomerServiceRepository(NetworkService.memberCustomerServiceApi)

    /**
     * 綁定會員.
     *
     * @param consultNo
     */
    override fun bindingMember(consultNo: Int) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.bindingMember(consultNo)
                // consultNo is the one requested, not a value taken from the response.
                view.onBindingMember(response.alertMsg, consultNo)
            } catch (e: Exception) {
                // Any exception is passed to BasePresenter's handleException with the view, so
                // onBindingMember is skipped.
                handleException(view, e)
            } finally {
                // Hides the loading bar after both success and failure.
                view.hideProgressBar()
            }
        }
    }
}
