package tw.com.valrovio.ui.mp.home.recentsearch

import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.repository.interfac1.IMpRecentSearchRepository

class MpRecentSearchManager(private val repository: IMpRecentSearchRepository) {
    // call repository.recentSearchStringList then recentSearchStringToData, data is the result
    // compare every data from step 1 with the search parameter. if same, repeated value
    // add this search data to the step2 result (put at first), get the final result
    // if data's size > 3, delete the last one util the data's size is 3
    // call recentSearchDataToString(data) change the final result to string
    // call repository.saveRecentSearchStringList(final result string)
    fun onSearch(data: MpRecentSearch) {
        val request = data.request
        // Drops a stored search with the same journey type and legs (compared with ==), so
        // repeating a search moves it to the front instead of duplicating it.
        val resultData: MutableList<MpRecentSearch> = recentSearchStringToData(repository.recentSearchStringList).filter {
            (it.request.journeyType == request.journeyType && it.request.locationList == request.locationList).not()
        }.toMutableList()
        resultData.add(0,data)
        // Newest first, capped at three entries to match the three slots the view can show.
        val resultString = resultData.take(3).map { recentSearchDataToString(it) }.toMutableList()
        repository.saveRecentSearchStringList(resultString)
    }

    fun getRecentSearch(): List<MpRecentSearch> {
        return recentSearchStringToData(repository.recentSearchStringList)
    }

    fun clearRecentSearch() {
        // Saving an empty list removes every entry, so getRecentSearch then returns an empty list.
        repository.saveRecentSearchStringList(listOf())
    }

    // use , to split the search parameter
    private fun recentSearchDataToString(recentSearchData: MpRecentSearch): String {
        // Format is comma-joined: 7 fixed fields, then 5 per leg. No field may contain a comma, or
        // every later index shifts when read back. Counts are written as plain ints so toInt can
        // parse them.
        val request = recentSearchData.request
        var result = ""
        result += recentSearchData.locationText // 0 locationText
        result += ","
        result += recentSearchData.classText // 1 classText
        result += ","
        result += request.journeyType // 2 journeyType
        result += ","
        result += request.paxNos.adtCount  // 3 adtCount
        result += ","
        result += request.paxNos.chdCount  // 4 chdCount
        result += ","
        result += request.paxNos.infCount  // 5 infCount
        result += ","
        result += request.serviceClass  // 6 serviceClass
        // 5 below is based on how many path
        request.locationList.forEach {
            result += ","
            result += it.departureCode // 0 selectStartCode
            result += ","
            result += it.departureType // 1 selectStartType
            result += ","
            result += it.destinationCode // 2 selectEndCode
            result += ","
            result += it.destinationType // 3 selectEndType
            result += ","
            result += it.startDate // 4 pathDateIntent
        }
        return result
    }

    // use the size of , (list size - 1) to know how many 5 do we need to get count the parameter
    // 0=locationText,1=classText,2=journeyType,3=adtCount,4=chdCount,5=infCount,
    // 6=serviceClass,7=selectStartCode,8=selectStartType,9=selectEndCode,10=selectEndType,
    // 11=pathDateIntent,12=selectStartCode,13=selectStartType,14=selectEndCode,15=selectEndType
    // 16=pathDateIntent
    private fun recentSearchStringToData(recentSearchList: List<String>): MutableList<MpRecentSearch> {
        val result = mutableListOf<MpRecentSearch>()
        recentSearchList.forEach {
            // A malformed entry, such as a non-numeric count or missing fields, throws here and
            // stops the whole list from loading.
            val recentSearchStringSplitList = it.split(",")
            val locationText = recentSearchStringSplitList[0]
            val classText = recentSearchStringSplitList[1]
            val journeyType = recentSearchStringSplitList[2]
            val paxNos = PaxNos(
                recentSearchStringSplitList[3].toInt(),
                recentSearchStringSplitList[4].toInt(),
                recentSearchStringSplitList[5].toInt()
            )
            val serviceClass = recentSearchStringSplitList[6]
            val locationList = getLocationList(recentSearchStringSplitList)
            val request = MpSearchRequest(journeyType, locationList, paxNos, serviceClass)
            result.add(MpRecentSearch(request, locationText, classText))
        }
        return result
    }

    private fun getLocationList(recentSearchStringSplitList: List<String>): MutableList<MpSearchLocation> {
        // Legs start after the 7 fixed fields. Two legs give 7 + 2×5 = 17 fields, read from
        // indexes 7 and 12. A tail that is not a multiple of 5 indexes past the end and throws.
        var readSize = 7
        val mustSizeForLoop = recentSearchStringSplitList.size
        val locationList = mutableListOf<MpSearchLocation>()
        while (mustSizeForLoop > readSize) {
            val selectStartCode = recentSearchStringSplitList[readSize]
            val selectStartType = recentSearchStringSplitList[readSize + 1]
            val selectEndCode = recentSearchStringSplitList[readSize + 2]
            val selectEndType = recentSearchStringSplitList[readSize + 3]
            val pathDateIntent = recentSearchStringSplitList[readSize + 4]
            locationList.add(
                MpSearchLocation(
                    selectEndCode,
                    selectEndType,
                    selectStartCode,
                    selectStartType,
                    pathDateIntent
                )
            )
            readSize += 5
        }
        return locationList
    }
}
