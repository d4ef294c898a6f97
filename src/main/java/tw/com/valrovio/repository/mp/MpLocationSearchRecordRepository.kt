/*
 * Stores search locations one at a time through PreferenceManager and reads them all back as a
 * single String.
 */
package tw.com.valrovio.repository.mp

import tw.com.valrovio.repository.interfac1.IMpLocationSearchRecordRepository
import tw.com.valrovio.storage.preference.PreferenceManager

class MpLocationSearchRecordRepository: IMpLocationSearchRecordRepository {

    override fun save(searchLocation: String) {
        PreferenceManager.saveMpSearchLocationRecord(searchLocation)
    }

    override fun getRecordList(): String = PreferenceManager.mpSearchLocationRecord
}
