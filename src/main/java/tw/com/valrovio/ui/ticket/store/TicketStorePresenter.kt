/*
 * Loads a ticket store inside the supplied coroutine scope and hands the result to the view. Any
 * failure goes to the base presenter's handleException instead of the view.
 */
package tw.com.valrovio.ui.ticket.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ticket.ITicketRepository

class TicketStorePresenter(private val lifecycleScope: CoroutineScope,
                           private val view: TicketStoreContract.View,
                           private val repository: ITicketRepository
) : BasePresenter(), TicketStoreContract.Presenter {

    override fun getTicketStore(ticketNo:String) {
        lifecycleScope.launch {
            try {
                // toInt throws NumberFormatException for non-numeric text such as "A1", and the
                // catch below handles that too.
                val ticketStore = repository.getTicketListBySeq(ticketNo.toInt())
                view.onBindTicketStore(ticketStore)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
