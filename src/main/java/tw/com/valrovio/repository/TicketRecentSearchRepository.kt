/*
 * Reads and saves the ticket recent-search strings by handing each call straight to
 * PreferenceManager, keeping no state in the class itself.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.preference.PreferenceManager
import tw.com.valrovio.repository.interfac1.ITicketRecentSearchRepository

class TicketRecentSearchRepository : ITicketRecentSearchRepository {

    override fun getRecentSearchStringList(): List<String> {
        return PreferenceManager.getTicketRecentSearch()
    }

    override fun saveRecentSearchStringList(requestStringList: List<String>) {
        return PreferenceManager.saveTicketRecentSearch(requestStringList)
    }
}
