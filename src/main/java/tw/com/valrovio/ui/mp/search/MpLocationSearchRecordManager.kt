/*
 * Keeps a most-recent-first history of searched locations in the repository as one string. Records
 * are joined by "/", and each record is written as value-code-type. Saving puts the new record in
 * front, drops an older record with the same code and type, and keeps at most ten records. Reading
 * splits the string back into Location objects.
 */
package tw.com.valrovio.ui.mp.search

import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.repository.interfac1.IMpLocationSearchRecordRepository

class MpLocationSearchRecordManager(
    private val repository: IMpLocationSearchRecordRepository
) {

    /**
     * Cap on stored records, including the newly saved one.
     */
    private val recordCountMaxLimit: Int = 10

    fun save(value: String, code: String, type: String) {
        val saveNewRecord = formatTransferToSave(value, code, type)
        val oldList = repository.getRecordList()
        val newSaveRecordBuilder = StringBuilder(saveNewRecord)

        if (oldList.isNotEmpty()) {
            val oldListString = oldList.split("/")
            val isAllElementNotEqual = oldListString.all {
                checkIsSearchRecordNotEqual(saveNewRecord, it)
            }

            // 新增的紀錄超過限制數
            val limitRecordOldList = if (isAllElementNotEqual) {
                // With no duplicate, nine old records fit beside the new one. With a duplicate,
                // ten are scanned and the match is skipped. For example, ten old records with a
                // match at index 3 keep nine, so the total is ten.
                recordCountMaxLimit - 1
            } else {
                recordCountMaxLimit
            }

            oldListString.forEachIndexed { index, item ->
                if (index < limitRecordOldList) {
                    val isNotEqual = checkIsSearchRecordNotEqual(
                        newSearch = saveNewRecord,
                        oldSearchInList = item,
                    )

                    if (isNotEqual) {
                        newSaveRecordBuilder.append("/$item")
                    }
                }
            }
        }

        // With an empty store, the saved string is only the new record.
        repository.save(newSaveRecordBuilder.toString())
    }

    fun getRecordList(): List<Location> {
        val record = repository.getRecordList()

        return if (record.isEmpty()) {
            emptyList()
        } else {
            recordListStringToList(record)
        }
    }

    fun clear() {
        repository.save(searchLocation = "")
    }

    private fun checkIsSearchRecordNotEqual(newSearch: String, oldSearchInList: String): Boolean {
        val newSearchItem = recordStringToLocation(newSearch)
        val oldSearchItem = recordStringToLocation(oldSearchInList)

        // The name is ignored, so a repeat with a different name still replaces the older record.
        return newSearchItem.locationCode != oldSearchItem.locationCode ||
                newSearchItem.locationType != oldSearchItem.locationType
    }

    // ex: parameter -> 八斗子-PT3-stop
    private fun recordStringToLocation(recordString: String): Location {
        // Fields are read by position, so a value holding a hyphen would shift the code and type.
        val splitString = recordString.split("-")

        // The name part fills both locationName and locationValue.
        return Location(
            locationCode = splitString[1],
            locationName = splitString[0],
            locationType = splitString[2],
            locationValue = splitString[0]
        )
    }

    private fun recordListStringToList(recordListString: String): List<Location> {
        val splitListString = recordListString.split("/")
        val result: MutableList<Location> = mutableListOf()

        splitListString.forEach { recordString ->
            result.add(recordStringToLocation(recordString))
        }

        return result
    }

    private fun formatTransferToSave(value: String, code: String, type: String): String {
        return "$value-$code-$type"
    }
}
