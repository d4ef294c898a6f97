/*
 * Loads the consult list through the repository on the given coroutine scope and pushes the
 * response into the view, with the progress bar shown around the request.
 */
package tw.com.valrovio.ui.member.customer_service.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.member.MemberCustomerServiceRepository

class MemberCustomerServiceListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MemberCustomerServiceListContract.View
): BasePresenter(), MemberCustomerServiceListContract.Presenter {

    private val repository = MemberCustomerServiceRepository(NetworkService.memberCustomerServiceApi)

    /**
     * The progress bar is shown before launch, and the finally block hides it on both success and
     * failure. isInitialized is set only after onBindData returns, so a failed load leaves it
     * unchanged and passes the exception to handleException.
     */
    override fun getMemberCustomerServiceList() {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getMemberCustomServiceList()
                view.onBindData(response)
                view.isInitialized = true
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.hideProgressBar()
            }
        }
    }
}
