/*
 * Reads and writes the saved list of past search strings, passing each call straight to
 * PreferenceManager so both methods share one stored value.
 */
package tw.com.valrovio.repository.mp

import javax.inject.Inject

import tw.com.valrovio.repository.interfac1.IMpHistorySearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class MpHistorySearchRepository @Inject constructor(): IMpHistorySearchRepository {

    /**
     * Nothing saved gives an empty list.
     */
    override fun getHistorySearchStringList(): List<String> {
        return PreferenceManager.mpHistorySearch
    }

    /**
     * Whether this replaces or adds to earlier entries depends on PreferenceManager.
     */
    override fun saveHistorySearchStringList(requestStringList: List<String>) {
        return PreferenceManager.saveMpHistorySearch(requestStringList)
    }
}
