/*
 * Keeps tour group search keyword history in PreferenceManager through plain, non-suspending calls
 * that run on the caller's thread. getRecordList returns the whole history as a single String.
 */
package tw.com.valrovio.repository.tour_group

import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupKeywordSearchRecordRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class TourGroupKeywordSearchRecordRepository : ITourGroupKeywordSearchRecordRepository {
    override fun save(searchKeyword: String) {
        PreferenceManager.saveTourGroupKeywordRecord(searchKeyword)
    }

    override fun getRecordList(): String {
        return PreferenceManager.getTourGroupKeywordRecord()
    }
}
