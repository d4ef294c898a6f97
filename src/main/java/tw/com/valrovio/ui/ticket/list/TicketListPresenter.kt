/*
 * Loads tickets ten at a time, sorted by price, and merges the pages into ticketResult, which each
 * successful load passes to the view.
 */
package tw.com.valrovio.ui.ticket.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.model.ticket.Ticket
import tw.com.valrovio.repository.interfac1.ticket.ITicketRepository

class TicketListPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TicketListContract.View,
    private val repository: ITicketRepository
) : BasePresenter(), TicketListContract.Presenter {

    /**
     * Next page to request, starting at 1. A value of 0 means the last page was short, so nothing
     * more is loaded.
     */
    private var ticketResultIndex = 1
    lateinit var ticketResult: Ticket

    override fun getTicketList(zoneCode: String, catalog: String, pageType: String, isNeedReset: Boolean, isFilterNeedUpdate: Boolean) {

        // A reset restarts at page 1, so the next result replaces ticketResult instead of being
        // appended.
        if (isNeedReset) ticketResultIndex = 1

        if (ticketResultIndex != 0) {
            lifecycleScope.launch {
                try {
                    val ticket = repository.getTicketList(zoneCode, catalog, pageType, ticketResultIndex, 10, "price", false)
                    if (ticketResultIndex > 1) {
                        ticketResult.ticketList += ticket.ticketList
                    } else {
                        ticketResult = ticket
                    }
                    // A full page of 10 advances the index. For example, pages of 10 and then 4
                    // items end at 0, and the next call without a reset reports no more tickets.
                    ticketResultIndex = if (ticket.ticketList.size == 10) ++ticketResultIndex else 0
                    view.onBindTicketList(ticketResult, isFilterNeedUpdate)
                } catch (e: Exception) {
                    handleException(view, e)
                }
            }
        } else {
            view.onNoMoreTicketCanLoad()
        }
    }
}
