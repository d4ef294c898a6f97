/*
 * Keeps a most-recent-first list of search keywords that the repository stores as one string
 * joined by "/". save puts the new value at the front, removes its older copy and keeps at most
 * ten entries. getRecordList splits the string back into Keyword objects, and clear stores an
 * empty string.
 */
package tw.com.valrovio.ui.tour_group.keyword.search

import tw.com.valrovio.api.response.tour_group.Keyword
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupKeywordSearchRecordRepository

class TourGroupKeywordSearchRecordManager(
    private val repository:
    ITourGroupKeywordSearchRecordRepository
) {

    private val recordCountLimit = 10

    fun save(value: String) {
        val oldSaveRecord = repository.getRecordList()

        val newSaveRecord: String =
            if (oldSaveRecord.isNotEmpty()) {
                val recordList = oldSaveRecord.split("/")

                // Example with ten stored records "a/…/j": saving new "k" gives limit 9, so
                // indices 0–8 are kept and the result is "k/a/…/i". Saving "c" gives limit 10, and
                // "c" is skipped in place, so the result is "c/a/b/d/…/j"; both results hold ten
                // entries.
                val limit: Int = if (recordList.contains(value)) {
                    recordCountLimit
                } else {
                    recordCountLimit - 1
                }

                var newRecord = value

                recordList.forEachIndexed { index, oldValue ->
                    if (index < limit && value != oldValue) {
                        newRecord += "/$oldValue"
                    }

                }
                newRecord
            } else {
                value
            }
        repository.save(newSaveRecord)
    }

    fun getRecordList(): List<Keyword> {
        val listString = repository.getRecordList()
        // In Kotlin, splitting "" yields one empty element, so the empty case must return an empty
        // list directly.
        return if (listString.isEmpty()) {
            emptyList()
        } else {
            recordListStringToList(listString)
        }
    }

    fun clear() {
        repository.save("")
    }

    /**
     * Every stored record is built as Keyword(text, true).
     */
    private fun recordStringToKeyword(recordString: String) =
        Keyword(recordString, true)

    private fun recordListStringToList(recordListString: String): List<Keyword> {
        val keywordList = mutableListOf<Keyword>()

        recordListString.split("/").forEach {
            keywordList.add(recordStringToKeyword(it))
        }
        return keywordList
    }
}
