/*
 * Counts the items in the foreign, domestic and creative carts fetched from the repository, saves
 * the total as a string in preferences, and then notifies the activity. The work runs in the
 * activity's lifecycle scope.
 */
package tw.com.valrovio.ui.ticket.selectNumber

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tw.com.valrovio.repository.ticket.TicketCartRepository
import tw.com.valrovio.storage.preference.PreferenceManager

internal fun TicketSelectNumberActivity.countTicketCarts(repository: TicketCartRepository) {
    lifecycleScope.launch {
        try {
            val ticketCart = repository.getTicketCart()
            // A missing cart or item list counts as zero. For example, foreign 2, domestic null
            // and creative 1 saves "3".
            val foreignCount = ticketCart.foreignCart?.itemList?.size ?: 0
            val domesticCount = ticketCart.domesticCart?.itemList?.size ?: 0
            val creativeCount = ticketCart.creativeCart?.itemList?.size ?: 0

            val ticketCartCount = foreignCount + domesticCount + creativeCount

            PreferenceManager.saveTicketCartCount(ticketCartCount.toString())
            onTicketCartCountUpdateFinished()
        }catch (e: Exception){
            return@launch
        }
    }
}
