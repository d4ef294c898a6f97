package tw.com.valrovio.repository.mp

import javax.inject.Inject

import tw.com.valrovio.repository.interfac1.IMpHistorySearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class MpHistorySearchRepository @Inject constructor(): IMpHistorySearchRepository {

    /**
     * The return type is nullable, so callers must handle null as well as an empty list.
     */
    override fun getHistorySearchStringList(): List<String>? {
        return PreferenceManager.getMpHistorySearch()
    }

    /**
     * Hands the whole list to PreferenceManager in one call.
     */
    override fun saveHistorySearchStringList(requestStringList: List<String>) {
        return PreferenceManager.saveMpHistorySearch(requestStringList)
    }
}
