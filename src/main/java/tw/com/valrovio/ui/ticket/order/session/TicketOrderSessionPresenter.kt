/*
 * Builds the session request from the activity's inputs and loads it in the given coroutine scope,
 * then reports back through the view.
 */
package tw.com.valrovio.ui.ticket.order.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.ticket.TicketOrderSessionRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.extension.fromIsoToSlashFormat
import tw.com.valrovio.repository.interfac1.ticket.ITicketOrderRepository

class TicketOrderSessionPresenter constructor(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketOrderSessionContract.View,
    private val repository: ITicketOrderRepository
) : BasePresenter(), TicketOrderSessionContract.Presenter {

    override fun getTicketOrderSession(fareNo: Int, useDate: String, itemCount: Int) {
        // The date string is passed through fromIsoToSlashFormat before it goes into the request,
        // so callers supply it in the format that extension expects.
        val request = TicketOrderSessionRequest(fareNo, useDate.fromIsoToSlashFormat(), itemCount)
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getTicketOrderSession(request)
                view.onBindSessionData(response)
                // The progress bar is dismissed on both the success and failure paths. Errors go
                // to the inherited handleException.
                view.dismissProgressBar()
            } catch (e: Exception) {
                handleException(view, e)
                view.dismissProgressBar()
            }
        }
    }
}
