/*
 * Keeps up to three recent searches as comma-joined strings in the repository and parses them back
 * into MpHistorySearch objects. Saving reads the stored list, puts the new search first and fills
 * the rest from older entries that do not share its journey type and location list.
 */
package tw.com.valrovio.ui.mp.home.recentsearch

import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.repository.interfac1.IMpHistorySearchRepository

class MpHistorySearchManager(private val repository: IMpHistorySearchRepository) {

    /**
     * Example: stored [A, B, C] where B has the same journey type and locations as the new search
     * D gives [D, A, C]. A match on those two fields replaces the older entry even if its
     * passengers or class differ.
     */
    fun saveHistoryForSearch(data: MpHistorySearch) {
        // 將當前紀錄存到History
        val oldRecentSearchStringList = repository.getHistorySearchStringList()
        val oldSearchList = historySearchStringToData(oldRecentSearchStringList)
        // 最新的放在第一個
        val newRecentSearchStringList = mutableListOf<String>()
        newRecentSearchStringList.add(recentSearchDataToString(data))

        // 如果搜尋紀錄已經存在List，將原有值清除
        val removeRequesSearchList = oldSearchList.filter {
            it.request.journeyType != data.request.journeyType || it.request.locationList != data.request.locationList
        }
        removeRequesSearchList.forEach {
            // The cap of 3 includes the new entry, so at most two older searches survive.
            if (newRecentSearchStringList.size < 3) {
                newRecentSearchStringList.add(recentSearchDataToString(it))
            }
        }
        // 儲存至History
        repository.saveHistorySearchStringList(newRecentSearchStringList)
    }

    /**
     * Returned in stored order, newest first.
     */
    fun getHistoryForSearch(): List<MpHistorySearch> {
        val recentSearchStringList = repository.getHistorySearchStringList()
        return historySearchStringToData(recentSearchStringList)
    }

    fun clearHistoryForSearch() {
        // Clearing stores an empty list rather than removing the entry.
        repository.saveHistorySearchStringList(emptyList())
    }

    /**
     * Layout: seven fixed fields (location text, class text, journey type, adult, child and infant
     * counts, service class), then five fields per location. The parser assumes no field contains
     * a comma, or later fields shift.
     */
    private fun recentSearchDataToString(recentSearchData: MpHistorySearch): String {
        val mpSearchRequest = recentSearchData.request
        var recentSearchString =
            recentSearchData.locationText + "," + recentSearchData.classText + "," + mpSearchRequest.journeyType + "," +
                    mpSearchRequest.paxNos.adtCount + "," + mpSearchRequest.paxNos.chdCount + "," + mpSearchRequest.paxNos.infCount + "," +
                    mpSearchRequest.serviceClass

        mpSearchRequest.locationList.forEach { mpSearchLocation ->
            recentSearchString += "," + mpSearchLocation.departureLocationCode + "," + mpSearchLocation.departureLocationType + "," + mpSearchLocation.arrivalLocationCode + "," +
                    mpSearchLocation.arrivalLocationType + "," + mpSearchLocation.startDate
        }
        return recentSearchString
    }

    /**
     * A stored string with fewer than seven fields throws an index error, and non-numeric
     * passenger counts make toInt throw, so one bad entry fails the whole read.
     */
    private fun historySearchStringToData(recentSearchList: List<String>): List<MpHistorySearch> {
        val searchHistoryList: MutableList<MpHistorySearch> = ArrayList()

        recentSearchList.forEach {
            val stringListSplit = it.split(",")
            val locationText = stringListSplit[0]
            val classText = stringListSplit[1]
            val journeyTypeText = stringListSplit[2]
            val paxNo = PaxNos(
                stringListSplit[3].toInt(),
                stringListSplit[4].toInt(),
                stringListSplit[5].toInt()
            )
            val serviceClass = stringListSplit[6]
            val locationList = getLocationList(stringListSplit)
            val mpSearchRequest = MpSearchRequest(
                journeyTypeText,
                locationList,
                paxNo,
                serviceClass
            )
            searchHistoryList.add(MpHistorySearch(mpSearchRequest, locationText, classText))
        }
        return searchHistoryList
    }

    private fun getLocationList(recentSearchStringSplitList: List<String>): List<MpSearchLocation> {
        // Index 7 is the first field after the seven fixed ones, and each location takes five
        // fields.
        var startIdx = 7
        val locationList: MutableList<MpSearchLocation> = ArrayList()

        // The loop only checks the start index, so trailing fields that make up fewer than five
        // would throw an index error.
        while (startIdx < recentSearchStringSplitList.size) {
            val destinationCode = recentSearchStringSplitList[startIdx]
            val destinationType = recentSearchStringSplitList[startIdx + 1]
            val arrivalCode = recentSearchStringSplitList[startIdx + 2]
            val arrivalType = recentSearchStringSplitList[startIdx + 3]
            val startDate = recentSearchStringSplitList[startIdx + 4]
            locationList.add(
                MpSearchLocation(
                    arrivalCode,
                    arrivalType,
                    destinationCode,
                    destinationType,
                    startDate
                )
            )
            startIdx += 5
        }
        return locationList
    }
}
