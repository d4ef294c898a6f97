/*
 * Keeps up to three recent hotel searches in three fixed preference slots, each stored as three
 * comma-joined strings for search text, dates and room type. save reads the current list through
 * get, puts the new search first, drops stored entries with the same searchName, caps the list at
 * three, then clears every slot and rewrites them in order. get parses each slot through
 * transferToModel and skips any slot that is empty, malformed or whose check-in date is before
 * today, so its list follows slot order. The three numbered save and get helpers differ only in
 * which preference keys they touch.
 */
package tw.com.valrovio.ui.hotel.home

import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.repository.hotel.HotelSearchValue
import tw.com.valrovio.storage.preference.PreferenceManager
import tw.com.valrovio.ui.hotel.util.HotelUtil

object HotelHomeSearchValueManager {
    /**
     * The newest search goes first; when get finds no readable slot, it writes straight to slot 1
     * without clearing the others first.
     */
    fun save(searchValue: HotelSearchValue) {
        val searchValueListInDB = get()
        if (searchValueListInDB == null) {
            saveSearchValue1(searchValue)
            return
        }

        //覆寫資料
        val initValueList = mutableListOf<HotelSearchValue>()
        initValueList.add(searchValue)
        // Example: stored [A, B, C] with new B gives [B, A, C]; new D gives [D, A, B], so the last
        // stored entry falls off.
        val finalValueList = filterSameNameValue(initValueList, searchValueListInDB, searchValue.searchName)
        resetHotelHomeSearchValue(finalValueList)
    }

    /**
     * Returns null rather than an empty list when no slot yields a value, which is what save
     * checks to take its first-save path.
     */
    fun get(): List<HotelSearchValue>? {
        val finalResult = mutableListOf<HotelSearchValue>()
        val searchValueList = mutableListOf<HotelSearchValue?>()
        searchValueList.add(getSearchValue1())
        searchValueList.add(getSearchValue2())
        searchValueList.add(getSearchValue3())

        // 未必每一次都會從db拿到value
        searchValueList.filterNotNull().forEach {
            finalResult.add(it)
        }

        return if (finalResult.isEmpty()) null else finalResult
    }

    /**
     * resetHotelHomeSearchValue relies on this so that a shorter list does not leave stale entries
     * in the later slots.
     */
    fun clearAllSearchValueInDB() {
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
     * Appends stored entries whose searchName differs from name, stopping once the list holds
     * three; it mutates and returns valueList itself.
     */
    private fun filterSameNameValue(valueList: MutableList<HotelSearchValue>, valueListInDB: List<HotelSearchValue>, name: String): MutableList<HotelSearchValue> {
        valueListInDB.forEach {
            if (it.searchName != name) {
                if (valueList.size < 3) {
                    valueList.add(it)
                }
            }
        }
        return valueList
    }

    /**
     * Writes the layout transferToModel parses: "name,value", "start,end", and the room, adult and
     * child counts followed by one age per child, e.g. one room, two adults, ages 7 and 11 give
     * "1,2,2,7,11".
     */
    private fun saveSearchValue1(hotelSearchValue: HotelSearchValue) {
        PreferenceManager.saveHotelSearchText("${hotelSearchValue.searchName},${hotelSearchValue.searchValue}")
        PreferenceManager.saveHotelDate("${hotelSearchValue.startDate},${hotelSearchValue.endDate}")

        var roomType =
            "${hotelSearchValue.roomCount},${hotelSearchValue.adultCount},${hotelSearchValue.childCount}"
        hotelSearchValue.childAgeList.forEach {
            roomType += ",$it"
        }
        PreferenceManager.saveHotelRoomType(roomType)
    }

    private fun saveSearchValue2(hotelSearchValue: HotelSearchValue) {
        PreferenceManager.saveHotelSearchText2("${hotelSearchValue.searchName},${hotelSearchValue.searchValue}")
        PreferenceManager.saveHotelDate2("${hotelSearchValue.startDate},${hotelSearchValue.endDate}")

        var roomType =
            "${hotelSearchValue.roomCount},${hotelSearchValue.adultCount},${hotelSearchValue.childCount}"
        hotelSearchValue.childAgeList.forEach {
            roomType += ",$it"
        }
        PreferenceManager.saveHotelRoomType2(roomType)
    }

    private fun saveSearchValue3(hotelSearchValue: HotelSearchValue) {
        PreferenceManager.saveHotelSearchText3("${hotelSearchValue.searchName},${hotelSearchValue.searchValue}")
        PreferenceManager.saveHotelDate3("${hotelSearchValue.startDate},${hotelSearchValue.endDate}")

        var roomType =
            "${hotelSearchValue.roomCount},${hotelSearchValue.adultCount},${hotelSearchValue.childCount}"
        hotelSearchValue.childAgeList.forEach {
            roomType += ",$it"
        }
        PreferenceManager.saveHotelRoomType3(roomType)
    }

    /**
     * The index picks the slot; filterSameNameValue keeps the list at three or fewer, so every
     * entry lands in a slot.
     */
    private fun resetHotelHomeSearchValue(searchValueList: List<HotelSearchValue>) {
        clearAllSearchValueInDB()
        searchValueList.forEachIndexed { index, hotelSearchValue ->
            when (index) {
                0 -> {
                    saveSearchValue1(hotelSearchValue)
                }

                1 -> {
                    saveSearchValue2(hotelSearchValue)
                }

                2 -> {
                    saveSearchValue3(hotelSearchValue)
                }
            }
        }
    }

    /**
     * Hides slot 1 if its check-in date is earlier than today; an exception from the date
     * conversion is caught and treated as no value.
     */
    private fun getSearchValue1(): HotelSearchValue? {
        return try {
            val value = transferToModel(
                PreferenceManager.hotelRoomType,
                PreferenceManager.hotelSearchText,
                PreferenceManager.hotelDate
            )
            if (value != null) {
                if (HotelUtil().transferStringTimeToDate(value.startDate).time < HotelUtil().getToday().time) return null
            }
            value
        } catch (e: Exception) {
            null
        }
    }

    private fun getSearchValue2(): HotelSearchValue? {
        return try {
            val value = transferToModel(
                PreferenceManager.hotelRoomType2,
                PreferenceManager.hotelSearchText2,
                PreferenceManager.hotelDate2
            )
            if (value != null) {
                if (HotelUtil().transferStringTimeToDate(value.startDate).time < HotelUtil().getToday().time) return null
            }
            value
        } catch (e: Exception) {
            null
        }
    }

    private fun getSearchValue3(): HotelSearchValue? {
        return try {
            val value = transferToModel(
                PreferenceManager.hotelRoomType3,
                PreferenceManager.hotelSearchText3,
                PreferenceManager.hotelDate3
            )
            if (value != null) {
                if (HotelUtil().transferStringTimeToDate(value.startDate).time < HotelUtil().getToday().time) return null
            }
            value
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null for any slot it cannot build a complete search from; every exception is logged
     * to Crashlytics and turned into null.
     */
    private fun transferToModel(room: String, searchText: String, date: String): HotelSearchValue? {
        try {
            // searchText示範 "台北市,市,widget_1918,,0,1"
            // The last five fields are the search value; everything before them is the name,
            // which may itself contain commas.
            val searchTextContent = searchText.split(",").let { listOf(it.dropLast(5).joinToString(",")) + it.takeLast(5) }

            // Example: "A,B,1,2,3,4,5" gives name "A,B" and value "1,2,3,4,5". With exactly five
            // fields the name is empty and rejected below; with fewer, indexing throws and the
            // catch returns null.
            val searchName = searchTextContent[0]
            val searchValue =
                "${searchTextContent[1]},${searchTextContent[2]},${searchTextContent[3]},${searchTextContent[4]},${searchTextContent[5]}"

            val isCheckNullValue =
                (searchTextContent[4].isEmpty() && searchTextContent[5].isEmpty())
            // A search whose first, third, fourth and fifth value fields are all empty counts as
            // none; the second field is not checked.
            if (searchTextContent[1].isEmpty() && isCheckNullValue && searchTextContent[3].isEmpty()) return null
            if (searchName == "") return null


            // room 示範 "1,2,2,7,11"
            val roomTypeContent = room.split(",")
            val roomCount = roomTypeContent[0].toInt()
            val adultCount = roomTypeContent[1].toInt()
            val childCount = roomTypeContent[2].toInt()

            // Zero rooms or zero adults means the slot holds no real search.
            if (roomCount == 0 || adultCount == 0) return null
            val childAgeList = arrayListOf<Int>()
            // Ages follow the three counts; childCount 0 gives an empty range, while fewer ages
            // than childCount, or any non-numeric field, throws and yields null.
            for (i in 1..childCount) {
                val age = roomTypeContent[2 + i]
                childAgeList.add(age.toInt())
            }

            // date 示範 "2023-01-01,2023-01-05"
            val dateList = date.split(",")
            // Without a comma, first and last are the same string, so a single date becomes both
            // check-in and check-out.
            val checkInDate = dateList.first()
            val checkOutDate = dateList.last()

            if (checkInDate == "" || checkOutDate == "") return null

            return HotelSearchValue(
                searchName = searchName,
                searchValue = searchValue,
                startDate = checkInDate,
                endDate = checkOutDate,
                roomCount = roomCount,
                adultCount = adultCount,
                childCount = childCount,
                childAgeList = childAgeList.toList()
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("HotelHomeSearchValueManager transferToModel -> $e")
            return null
        }
    }
}
