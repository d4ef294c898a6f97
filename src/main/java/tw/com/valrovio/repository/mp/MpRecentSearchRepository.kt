/*
 * Implements the recent-search contract by passing both the read and the write straight to
 * PreferenceManager, with no caching or changes in this class.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.preference.PreferenceManager
import tw.com.valrovio.repository.interfac1.IMpRecentSearchRepository

class MpRecentSearchRepository : IMpRecentSearchRepository {

    override fun getRecentSearchStringList(): List<String> = PreferenceManager.getMpRecentSearch()

    override fun saveRecentSearchStringList(requestStringList: List<String>) {
        // The whole list is handed over in one call.
        PreferenceManager.saveMpRecentSearch(requestStringList)
    }
}
