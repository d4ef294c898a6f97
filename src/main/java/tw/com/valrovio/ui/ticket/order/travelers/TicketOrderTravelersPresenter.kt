/*
 * Sends the traveler list to the repository for checking inside a coroutine and passes the error
 * list it returns to the view.
 */
package tw.com.valrovio.ui.ticket.order.travelers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository

class TicketOrderTravelersPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketOrderTravelersContract.View,
    private val repository: ITicketOrderRepository,
) : BasePresenter(), TicketOrderTravelersContract.Presenter {

    override fun checkPaxList(paxList: TicketOrderTravelersRequestList) {
        // The work runs in the scope it is given, so cancelling that scope also stops the check.
        lifecycleScope.launch {
            try {
                val result = repository.checkPaxList(paxList)
                view.checkResult(paxList, result.errorPaxList)
            } catch (e: Exception) {
                // An exception from the repository call or from checkResult goes to
                // handleException, not to checkResult.
                handleException(view, e)
            }
        }
    }
}
