/*
 * Reads and writes recent ticket search strings through PreferenceManager. Unlike the cart
 * repositories, it makes no api call and its methods are not suspend.
 */
package tw.com.valrovio.repository.ticket

import javax.inject.Inject

import tw.com.valrovio.repository.interfac1.ticket.ITicketRecentSearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class TicketRecentSearchRepository @Inject constructor() : ITicketRecentSearchRepository {
    override fun getRecentSearchStringList(): List<String> {
        return PreferenceManager.ticketRecentSearch
    }

    /**
     * The list goes to PreferenceManager exactly as given, with no trimming or deduplication here.
     */
    override fun saveRecentSearchStringList(requestStringList: List<String>) {
        PreferenceManager.saveTicketRecentSearch(requestStringList)
    }
}
