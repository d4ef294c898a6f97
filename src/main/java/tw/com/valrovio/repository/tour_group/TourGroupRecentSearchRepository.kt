/*
 * Reads and saves the tour-group recent-search string list by passing each call straight to
 * PreferenceManager. The repository keeps no copy of its own, so every read reflects what
 * PreferenceManager holds.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupRecentSearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class TourGroupRecentSearchRepository : ITourGroupRecentSearchRepository {

    override fun getRecentSearchStringList(): List<String> {
        return PreferenceManager.getTourGroupRecentSearch()
    }

    override fun saveRecentSearchStringList(requestStringList: List<String>) {
        PreferenceManager.saveTourGroupRecentSearch(requestStringList)
    }
}
