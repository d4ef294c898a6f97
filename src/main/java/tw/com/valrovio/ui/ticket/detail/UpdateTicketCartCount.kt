/*
 * Fetches the ticket cart and saves the total item count of its foreign, domestic and creative
 * sections as a string preference; a missing section or list counts as zero.
 */
package tw.com.valrovio.ui.ticket.detail

import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.storage.preference.PreferenceManager

suspend fun updateTicketCartCount(repository: TicketCartRepository) {
    // Any exception is caught and dropped.
    try {
        val ticketCartResponse = repository.getTicketCart()

        val foreignItemCount = ticketCartResponse.foreignCart?.itemList?.count() ?: 0
        val domesticItemCount = ticketCartResponse.domesticCart?.itemList?.count() ?: 0
        val creativeItemCount = ticketCartResponse.creativeCart?.itemList?.count() ?: 0

        val totalCount = foreignItemCount + domesticItemCount + creativeItemCount

        PreferenceManager.saveTicketCartCount(totalCount.toString())
    } catch (ex: Exception) {
    }
}
