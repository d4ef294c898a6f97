/*
 * Fetches order terms from the repository in a coroutine and passes the text to the view.
 */
package tw.com.valrovio.ui.ticket.order.orderTerms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository

class TicketOrderTermsPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketOrderTermsContract.View,
    private val repository: ITicketOrderRepository
) : BasePresenter(), TicketOrderTermsContract.Presenter {

    override fun getOrderTerms(accountType: String) {
        // Returns at once; on any Exception, handleException gets the view instead of
        // onBindOrderTerms being called.
        lifecycleScope.launch {
            try {
                val orderTrees = repository.getOrderTerms(accountType)
                view.onBindOrderTerms(orderTrees)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
