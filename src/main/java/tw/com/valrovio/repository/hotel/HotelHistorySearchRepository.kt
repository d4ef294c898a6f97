/*
 * Keeps up to three recent hotel searches in three numbered groups of PreferenceManager values.
 * Each group stores comma-joined text for the name and location fields, for the dates, and for the
 * room counts with child ages. save builds a HotelSearchValue, puts it ahead of stored entries
 * with other names, clears every slot and rewrites them in order. getHistory reads the slots back
 * through transferToModel and drops entries that fail to parse or whose check-in date is before
 * today, so slot order sets list order. getSearchValue returns the first of them.
 */
package tw.com.valrovio.repository.hotel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import tw.com.valrovio.repository.interfac1.hotel.IHotelHistorySearchRepository
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.hotel.util.HotelUtil

/**
 * Has no fields of its own; all history lives in PreferenceManager, so every instance reads and
 * writes the same three slots.
 */
class HotelHistorySearchRepository @Inject constructor() :
    IHotelHistorySearchRepository {
    override fun save(data: HotelHistorySearchData) {
        val searchValueNew = buildSearchValue(data)
        val searchHistory = getHistory()

        // A null history means no slot held a readable entry with a check-in date from today on.
        if (searchHistory != null) {
            // Newest search first, followed by older entries with a different name (max 3)
            val newList = filterSameNameValue(
                mutableListOf(searchValueNew),
                searchHistory,
                searchValueNew.searchName
            )
            // newList holds at most three entries, with the new search at index 0.
            resetHotelHomeSearchValue(newList)
        } else {
            // Only slot 1 is written here, and slots 2 and 3 are left as they are.
            saveSearchValue1(searchValueNew)
        }
    }

    private fun buildSearchValue(
        data: HotelHistorySearchData
    ): HotelSearchValue {
        val request = data.hotelListRequest
        val name = data.searchName

        val coordinate = request.coordinates
        var longitude = ""
        var latitude = ""
        // Coordinates count only when at least one of them is non-zero; a coordinate of exactly
        // 0.0, 0.0 is stored as empty text.
        if (coordinate != null && (coordinate.longitude != 0.0 || coordinate.latitude != 0.0)) {
            longitude = coordinate.longitude.toString()
            latitude = coordinate.latitude.toString()
            // This sets cityCode on the caller's own request object, so the caller also sees the
            // blanked city code.
            request.cityCode = ""
        }

        // Always five comma-separated fields, which transferToModel reads back from the end. For
        // example, coordinates 121.5 and 25.0 give ",<locationNo>,<hotelNo>,121.5,25.0".
        val searchValue = "${request.cityCode},${request.locationNo},${request.hotelNo},$longitude,$latitude"

        return HotelSearchValue(
            searchName = name,
            searchValue = searchValue,
            startDate = request.checkInDate,
            endDate = request.checkOutDate,
            roomCount = request.room.roomNumber,
            adultCount = request.room.adultsNumber,
            childCount = request.room.childNumber,
            childAgeList = request.room.childAgeList
        )
    }

    /**
     * Reads the slots in order 1, 2, 3, skipping null ones, and returns null rather than an empty
     * list.
     */
    override fun getHistory(): List<HotelSearchValue>? {
        val list = mutableListOf<HotelSearchValue>()
        val operationList = listOf<HotelSearchValue?>(getSearchValue1(), getSearchValue2(), getSearchValue3())
        operationList.filterNotNull().forEach {
            list.add(it)
        }
        return list.ifEmpty { null }
    }

    override fun getSearchValue(): HotelSearchValue? {
        val history = getHistory()
        if (history != null) {
            // Index 0 cannot be out of range, because getHistory never returns an empty list.
            return history[0]
        }

        return null
    }

    /**
     * Clears all nine stored values, three for each slot.
     */
    override fun clearHistory() {
        PreferenceManager.clearHotelDate()
        PreferenceManager.clearHotelRoomType()
        PreferenceManager.clearHotelSearchText()
        PreferenceManager.clearHotelDate2()
        PreferenceManager.clearHotelRoomType2()
        PreferenceManager.clearHotelSearchText2()
        PreferenceManager.clearHotelDate3()
        PreferenceManager.clearHotelRoomType3()
        PreferenceManager.clearHotelSearchText3()
    }

    /**
     * Writes three values: "name,searchValue", "startDate,endDate" and the room text. For example,
     * one room with two adults and two children aged 5 and 8 gives "1,2,2,5,8". saveSearchValue2
     * and saveSearchValue3 use the same formats under their own keys.
     */
    private fun saveSearchValue1(hotelSearchValue: HotelSearchValue) {
        PreferenceManager.saveHotelSearchText("${hotelSearchValue.searchName},${hotelSearchValue.searchValue}")

        PreferenceManager.saveHotelDate("${hotelSearchValue.startDate},${hotelSearchValue.endDate}")

        var roomValue = "${hotelSearchValue.roomCount},${hotelSearchValue.adultCount},${hotelSearchValue.childCount}"
        hotelSearchValue.childAgeList.forEach {
            roomValue += ",$it"
        }
        PreferenceManager.saveHotelRoomType(roomValue)
    }

    private fun saveSearchValue2(hotelSearchValue: HotelSearchValue) {
        PreferenceManager.saveHotelSearchText2("${hotelSearchValue.searchName},${hotelSearchValue.searchValue}")

        PreferenceManager.saveHotelDate2("${hotelSearchValue.startDate},${hotelSearchValue.endDate}")

        var roomValue = "${hotelSearchValue.roomCount},${hotelSearchValue.adultCount},${hotelSearchValue.childCount}"
        hotelSearchValue.childAgeList.forEach {
            roomValue += ",$it"
        }
        PreferenceManager.saveHotelRoomType2(roomValue)
    }

    private fun saveSearchValue3(hotelSearchValue: HotelSearchValue) {
        PreferenceManager.saveHotelSearchText3("${hotelSearchValue.searchName},${hotelSearchValue.searchValue}")

        PreferenceManager.saveHotelDate3("${hotelSearchValue.startDate},${hotelSearchValue.endDate}")

        var roomValue = "${hotelSearchValue.roomCount},${hotelSearchValue.adultCount},${hotelSearchValue.childCount}"
        hotelSearchValue.childAgeList.forEach {
            roomValue += ",$it"
        }
        PreferenceManager.saveHotelRoomType3(roomValue)
    }

    private fun resetHotelHomeSearchValue(searchValueList: List<HotelSearchValue>) {
        // Clearing first means that, when the list is shorter than three, the unused slots do not
        // keep older entries.
        clearHistory()
        searchValueList.forEachIndexed { index, hotelSearchValue ->
            when (index) {
                0 -> saveSearchValue1(hotelSearchValue)
                1 -> saveSearchValue2(hotelSearchValue)
                2 -> saveSearchValue3(hotelSearchValue)
                else -> {}
            }
        }
    }

    /**
     * A stored entry with the same name as the new one is skipped, so repeating a search moves it
     * to the front instead of listing it twice. For example, new B with stored [A, B, C] gives [B,
     * A, C].
     */
    private fun filterSameNameValue(
        valueList: MutableList<HotelSearchValue>,
        valueListInDB: List<HotelSearchValue>,
        name: String
    ): MutableList<HotelSearchValue> {
        valueListInDB.forEach {
            if (it.searchName != name && valueList.size < 3) {
                valueList.add(it)
            }
        }
        return valueList
    }

    /**
     * Returns null when the slot fails to parse, when its check-in date is earlier than today, or
     * when date conversion throws. A check-in equal to today is kept.
     */
    private fun getSearchValue1(): HotelSearchValue? {
        return try {
            val value = transferToModel(
                roomType = PreferenceManager.hotelRoomType,
                searchText = PreferenceManager.hotelSearchText,
                date = PreferenceManager.hotelDate
            )

            if (value == null) {
                return null
            }

            val checkInDate = HotelUtil().transferStringTimeToDate(value.startDate)

            val todayDate = HotelUtil().getToday()

            if (checkInDate.time < todayDate.time) {
                return null
            }

            value
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same rules as getSearchValue1, applied to the second slot's keys.
     */
    private fun getSearchValue2(): HotelSearchValue? {
        return try {
            val value = transferToModel(
                roomType = PreferenceManager.hotelRoomType2,
                searchText = PreferenceManager.hotelSearchText2,
                date = PreferenceManager.hotelDate2
            )

            if (value == null) {
                return null
            }

            val checkInDate = HotelUtil().transferStringTimeToDate(value.startDate)

            val todayDate = HotelUtil().getToday()

            if (checkInDate.time < todayDate.time) {
                return null
            }

            value
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same rules as getSearchValue1, applied to the third slot's keys.
     */
    private fun getSearchValue3(): HotelSearchValue? {
        return try {
            val value = transferToModel(
                roomType = PreferenceManager.hotelRoomType3,
                searchText = PreferenceManager.hotelSearchText3,
                date = PreferenceManager.hotelDate3
            )

            if (value == null) {
                return null
            }

            val checkInDate = HotelUtil().transferStringTimeToDate(value.startDate)

            val todayDate = HotelUtil().getToday()

            if (checkInDate.time < todayDate.time) {
                return null
            }

            value
        } catch (e: Exception) {
            null
        }
    }

    private fun transferToModel(
        roomType: String,
        searchText: String,
        date: String
    ): HotelSearchValue? {
        try {
            // searchText: name,cityCode,locationNo,hotelNo,longitude,latitude
            // The last five fields are the search value; everything before them is the name,
            // which may itself contain commas.
            val searchTextArrayList = searchText.split(",")
            // For example, "X,Y,c,l,h,," splits into seven items, so fieldStart is 2 and the name
            // becomes "X,Y". With fewer than five commas fieldStart is negative, subList throws,
            // and the catch below returns null.
            val fieldStart = searchTextArrayList.size - 5
            val name = searchTextArrayList.subList(0, fieldStart).joinToString(",")
            var cityCode = searchTextArrayList[fieldStart]
            var locationCode = searchTextArrayList[fieldStart + 1]
            var hotelNo = searchTextArrayList[fieldStart + 2]
            var longitude = searchTextArrayList[fieldStart + 3]
            var latitude = searchTextArrayList[fieldStart + 4]

            val isIncludeAllEmptyArguments = (longitude.isEmpty() && latitude.isEmpty())
            // An entry with no city, no hotel and no coordinates is dropped, even if locationCode
            // is set.
            if (cityCode.isEmpty() && isIncludeAllEmptyArguments && hotelNo.isEmpty())
                return null

            if (name == "") {
                return null
            }

            val searchValue = "$cityCode,$locationCode,$hotelNo,$longitude,$latitude"

            // roomType: roomCount,adultCount,childCount,childAge...
            val roomTypeArrayList = roomType.split(",")
            // Non-numeric or missing counts throw here and end in the catch, which returns null.
            val roomCount = roomTypeArrayList[0].toInt()
            val adultCount = roomTypeArrayList[1].toInt()
            val childCount = roomTypeArrayList[2].toInt()

            // The entry is dropped when the room count or adult count is zero.
            if (roomCount == 0 || adultCount == 0) {
                return null
            }

            val childCountAgeList = mutableListOf<Int>()
            // Child ages sit at indices 3 to childCount+2. A count of 0 gives an empty range, and
            // fewer stored ages than the count throws an index error.
            for (i in 1..childCount) {
                childCountAgeList.add(roomTypeArrayList[i + 2].toInt())
            }

            val dateArrayList = date.split(",")
            // Takes the first and last items, so text without a comma yields the same string for
            // both dates.
            val startDate = dateArrayList.first()
            val endDate = dateArrayList.last()

            if (startDate == "" || endDate == "") {
                return null
            }

            return HotelSearchValue(
                searchName = name,
                searchValue = searchValue,
                startDate = startDate,
                endDate = endDate,
                roomCount = roomCount,
                adultCount = adultCount,
                childCount = childCount,
                childAgeList = childCountAgeList.toList()
            )
        } catch (e: Exception) {
            // The error is logged to Crashlytics and not rethrown, so a damaged slot counts as
            // empty.
            FirebaseCrashlytics.getInstance().log("HotelHomeSearchValueManager transferToModel -> $e")
            return null
        }
    }
}
