/*
 * Keeps a most-recent-first list of at most five search keywords in PreferenceManager. Each save
 * or clear rewrites the whole stored list.
 */
package tw.com.valrovio.repository.home

import javax.inject.Inject
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchHistoryRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class HomeSiteSearchHistoryRepository @Inject constructor() : IHomeSiteSearchHistoryRepository {

    companion object {
        private const val MAX_HISTORY_SIZE = 5
    }

    override fun getHistory(): List<String> {
        return PreferenceManager.getHomeSiteSearchKeywordHistory()
    }

    override fun save(keyword: String) {
        val current = getHistory().toMutableList()
        // Removing before inserting keeps entries unique: saving "b" into [a, b, c] gives [b, a,
        // c]. A sixth distinct keyword pushes the oldest one off the end at take.
        current.remove(keyword)
        current.add(0, keyword)
        val limited = current.take(MAX_HISTORY_SIZE)
        PreferenceManager.saveHomeSiteSearchKeywordHistory(limited)
    }

    override fun clear() {
        PreferenceManager.saveHomeSiteSearchKeywordHistory(emptyList())
    }
}
