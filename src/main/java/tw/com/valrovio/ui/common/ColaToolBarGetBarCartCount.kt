/*
 * Fetches the ticket cart, adds up the item counts of its foreign, domestic and creative carts,
 * counting a missing cart or list as zero, and passes the total to saveBarCartCount.
 */
package tw.com.valrovio.ui.common

import tw.com.valrovio.repository.ticket.TicketCartRepository

suspend fun ColaToolBar.getBarCartCount(
    ticketCart: TicketCartRepository,
    isNeedSetBarCartCount: Boolean
) {
    // Any exception from the fetch or the count is swallowed, leaving the saved count unchanged.
    try {
        val ticketCartApi = ticketCart.getTicketCart()
        val foreignCartCount = ticketCartApi.foreignCart?.itemList?.size ?: 0
        val domesticCartCount = ticketCartApi.domesticCart?.itemList?.size ?: 0
        val creativeCartCount = ticketCartApi.creativeCart?.itemList?.size ?: 0
        saveBarCartCount(
            foreignCartCount + domesticCartCount + creativeCartCount,
            isNeedSetBarCartCount
        )
    } catch (_: Exception) {}
}
