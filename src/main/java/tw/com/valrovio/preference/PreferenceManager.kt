/*
 * Keeps the app's small persistent values, such as a generated device id, the API token, the
 * member session, cart counts, timestamps and several recent-search lists, by passing each read
 * and write to PreferencesTool under a fixed PreferencesKey. No value is cached in this object, so
 * every getter reads the store again and sees the latest write. Clearing writes an empty string or
 * 0L rather than removing the key. The device-id and recent-search code treat an empty string as
 * nothing stored. getDeviceId ties API_TOKEN, DEVICE_ID and Build.SERIAL together to decide
 * whether to reuse, adopt or generate an id.
 */
package tw.com.valrovio.preference

import android.os.Build
import java.util.Date

object PreferenceManager{

    /**
     * Alphabet of 36 symbols used by createAndSaveDeviceId: index 0 is A, 25 is Z, 26 to 34 are 1
     * to 9, and 35 is 0. A random index in 0..35 can pick any symbol, while a weighted time digit
     * can only reach the first 28.
     */
    private val codeList = listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0")

    /**
     * Resolves the id in three ways. A stored DEVICE_ID is returned as is. With nothing stored and
     * no API token, a new id is generated and saved. With nothing stored but a token present,
     * Build.SERIAL is adopted, unless it reads unknown; then the token is dropped and a new id is
     * generated. Any exception yields the fixed text getDeviceIdError, which is returned but not
     * saved, so the next call tries again.
     */
    fun getDeviceId(): String {
        return try {
            val androidId = PreferencesTool.getString(PreferencesKey.DEVICE_ID)
            val apiToken = PreferencesTool.getString(PreferencesKey.API_TOKEN)
            // An empty string is taken as no id saved yet. Once any branch below saves an id,
            // later calls go straight to the else branch and skip both Build.SERIAL and
            // generation.
            if (androidId == "") {
                if (apiToken == "") { //新Id沒存過, api_token這支api從沒call過
                    createAndSaveDeviceId()
                } else { //新Id沒存過, api_token這支api有call過
                    //舊Id拿不到, 直接清空apiToken
                    if (isOldDeviceIdUnknown()) {
                        // Clearing comes first, so API_TOKEN is already empty when the freshly
                        // generated id is saved; callers of getApiToken then see no token next to
                        // the new id.
                        clearApiToken()
                        createAndSaveDeviceId()
                    } else {
                        // Adopting the serial also writes it to DEVICE_ID, so Build.SERIAL is
                        // consulted here only until a value is stored; after that the stored copy
                        // is returned.
                        getAndSaveOldDeviceId()
                    }
                }
            } else { //device_id新的id有存過
                androidId
            }
        } catch (e: Exception) {
            "getDeviceIdError"
        }
    }

    fun saveApiToken(apiToken: String) {
        PreferencesTool.putString(PreferencesKey.API_TOKEN, apiToken)
    }

    /**
     * Writes an empty string instead of removing the key. getDeviceId reads this same empty value
     * as a token that was never issued.
     */
    fun clearApiToken() {
        PreferencesTool.putString(PreferencesKey.API_TOKEN, "")
    }

    fun getApiToken(): String {
        return PreferencesTool.getString(PreferencesKey.API_TOKEN)
    }

    /**
     * Writes the three session fields in order; the effect is the same as calling the three save
     * methods separately.
     */
    fun login(memberNo: String, memberToken: String, memberGuid: String) {
        saveMemberNo(memberNo)
        saveMemberToken(memberToken)
        saveMemberGuid(memberGuid)
    }

    /**
     * Clears by writing empty strings, so checkIsMemberTokenAndMemberNoExisted returns false
     * afterwards; the device id and API token are left as they were.
     */
    fun logout() {
        clearMemberNo()
        clearMemberToken()
        clearMemberGuid()
    }

    fun saveMemberNo(memberNo: String) {
        PreferencesTool.putString(PreferencesKey.MEMBER_NO, memberNo)
    }

    fun clearMemberNo() {
        PreferencesTool.putString(PreferencesKey.MEMBER_NO, "")
    }

    fun getMemberNo(): String {
        return PreferencesTool.getString(PreferencesKey.MEMBER_NO)
    }

    fun saveMemberGuid(guid: String) {
        PreferencesTool.putString(PreferencesKey.MEMBER_GUID, guid)
    }

    fun clearMemberGuid() {
        PreferencesTool.putString(PreferencesKey.MEMBER_GUID, "")
    }

    fun getMemberGuid(): String {
        return PreferencesTool.getString(PreferencesKey.MEMBER_GUID)
    }

    fun saveMemberToken(memberToken: String) {
        PreferencesTool.putString(PreferencesKey.MEMBER_TOKEN, memberToken)
    }

    /**
     * True only when both token and member number are non-empty. The GUID is not checked, so a
     * session with an empty GUID still counts.
     */
    fun checkIsMemberTokenAndMemberNoExisted(): Boolean {
        val isMemberTokenSaved: Boolean = PreferenceManager.getMemberToken().isNotEmpty()
        val isMemberNoSaved: Boolean = PreferenceManager.getMemberNo().isNotEmpty()
        return isMemberTokenSaved && isMemberNoSaved
    }

    fun clearMemberToken() {
        PreferencesTool.putString(PreferencesKey.MEMBER_TOKEN, "")
    }

    fun getMemberToken(): String {
        return PreferencesTool.getString(PreferencesKey.MEMBER_TOKEN)
    }

    fun getAndroidId(): String {
        return PreferencesTool.getString(PreferencesKey.ANDROID_ID)
    }

    /**
     * The cart count is kept as a String, not a number, so callers parse or compare it themselves.
     */
    fun saveTicketCartCount(ticketCartCount: String){
        PreferencesTool.putString(PreferencesKey.TICKET_CART_COUNT, ticketCartCount)
    }

    fun getTicketCartCount(): String{
        return PreferencesTool.getString(PreferencesKey.TICKET_CART_COUNT)
    }

    fun updateETicketFileLastUpdateTime(lastUpdateTime: Long) {
        PreferencesTool.putLong(PreferencesKey.E_TICKET_FILE_LAST_UPDATE_TIME, lastUpdateTime)
    }

    /**
     * Resets by storing 0L, so getETicketFileLastUpdateTime returns 0 until a new time is written.
     */
    fun clearETicketFileLastUpdateTime(){
        PreferencesTool.putLong(PreferencesKey.E_TICKET_FILE_LAST_UPDATE_TIME, 0L)
    }

    fun getETicketFileLastUpdateTime(): Long {
        return PreferencesTool.getLong(PreferencesKey.E_TICKET_FILE_LAST_UPDATE_TIME)
    }

    fun updateLastBulletinNo(bulletinNo: String) {
        PreferencesTool.putString(PreferencesKey.BULLETIN_NO, bulletinNo)
    }

    fun getLastBulletinNo(): String {
        return PreferencesTool.getString(PreferencesKey.BULLETIN_NO)
    }

    fun updateLastCallTraceApiTime(callTraceApiTime: Long) {
        PreferencesTool.putLong(PreferencesKey.LAST_TIME_CALL_TRACE_API, callTraceApiTime)
    }

    fun getLastTimeCallTraceApiTime(): Long {
        return PreferencesTool.getLong(PreferencesKey.LAST_TIME_CALL_TRACE_API)
    }

    fun updateLastTimeClickPassbook(last: Long) {
        PreferencesTool.putLong(PreferencesKey.LAST_TIME_CLICK_PASSBOOK, last)
    }

    fun getLastTimeClickPassbook(): Long {
        return PreferencesTool.getLong(PreferencesKey.LAST_TIME_CLICK_PASSBOOK)
    }

    fun saveRecentSearch(recentSearch: String) {
        PreferencesTool.putString(PreferencesKey.RECENT_SEARCH, recentSearch)
    }

    fun clearRecentSearch() {
        PreferencesTool.putString(PreferencesKey.RECENT_SEARCH, "")
    }

    fun getRecentSearch(): String {
        return PreferencesTool.getString(PreferencesKey.RECENT_SEARCH)
    }

    fun updatePassVersion(updateNo: Int) {
        PreferencesTool.putInt(PreferencesKey.PASS_VERSION, updateNo)
    }

    fun getPassVersion(): Int {
        return PreferencesTool.getInt(PreferencesKey.PASS_VERSION)
    }

    fun updateAlreadyShowIntroduceVersionCode(showIntroduceVersionCode: Int) {
        PreferencesTool.putInt(PreferencesKey.ALREADY_SHOW_INTRODUCE_VERSION_CODE, showIntroduceVersionCode)
    }

    fun getAlreadyShowIntroduceVersionCode(): Int {
        return PreferencesTool.getInt(PreferencesKey.ALREADY_SHOW_INTRODUCE_VERSION_CODE)
    }

    fun saveIsNeedToUpdateBarCartCount(isNeedToUpdateBarCartCount: Boolean) {
        PreferencesTool.putBoolean(PreferencesKey.IS_NEED_TO_UPDATE_BAR_CART_COUNT, isNeedToUpdateBarCartCount)

    }

    fun getIsNeedToUpdateBarCartCount(): Boolean {
        return PreferencesTool.getBoolean(PreferencesKey.IS_NEED_TO_UPDATE_BAR_CART_COUNT)
    }

    /**
     * First of three independent hotel search sets, each holding text, date and room type. The
     * sets with suffix 2 and 3 below use their own keys, so clearing one set leaves the others
     * unchanged.
     */
    fun getHotelSearchText(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_SEARCH_TEXT)
    }

    fun saveHotelSearchText(searchText: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT, searchText)
    }

    fun clearHotelSearchText() {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT, "")
    }

    fun getHotelDate(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_DATE)
    }

    fun saveHotelDate(date: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE, date)
    }

    fun clearHotelDate() {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE, "")
    }

    fun getHotelRoomType(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_ROOM_TYPE)
    }

    fun saveHotelRoomType(roomType: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE, roomType)
    }

    fun clearHotelRoomType() {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE, "")
    }



    fun getHotelSearchText2(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_SEARCH_TEXT_2)
    }

    fun saveHotelSearchText2(searchText: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_2, searchText)
    }

    fun clearHotelSearchText2() {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_2, "")
    }

    fun getHotelDate2(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_DATE_2)
    }

    fun saveHotelDate2(date: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_2, date)
    }

    fun clearHotelDate2() {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_2, "")
    }

    fun getHotelRoomType2(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_ROOM_TYPE_2)
    }

    fun saveHotelRoomType2(roomType: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_2, roomType)
    }

    fun clearHotelRoomType2() {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_2, "")
    }


    fun getHotelSearchText3(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_SEARCH_TEXT_3)
    }

    fun saveHotelSearchText3(searchText: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_3, searchText)
    }

    fun clearHotelSearchText3() {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_3, "")
    }

    fun getHotelDate3(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_DATE_3)
    }

    fun saveHotelDate3(date: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_3, date)
    }

    fun clearHotelDate3() {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_3, "")
    }

    fun getHotelRoomType3(): String {
        return PreferencesTool.getString(PreferencesKey.HOTEL_ROOM_TYPE_3)
    }

    fun saveHotelRoomType3(roomType: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_3, roomType)
    }

    fun clearHotelRoomType3() {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_3, "")
    }

    /**
     * Reads the five ticket slots in order and drops empty ones, so the list has zero to five
     * entries and gaps close up: slots holding a, empty, b read back as [a, b].
     */
    fun getTicketRecentSearch(): List<String> {
        val list = listOf(
            PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_1),
            PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_2),
            PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_3),
            PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_4),
            PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_5)
        )
        return list.filter { it.isNotEmpty() }
    }

    /**
     * Rewrites the whole ticket history from the given list. For example, saving [x, y] after [a,
     * b, c] stores x, y and three empty slots, which read back as [x, y].
     */
    fun saveTicketRecentSearch(requestStringList: List<String>) {
        // All five slots are emptied first, so entries from a longer earlier list cannot remain
        // behind a shorter new one.
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_3, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_4, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_5, "")
        if (requestStringList.isNotEmpty()) {
            // Only indexes 0 to 4 have a branch, so items from index 5 onward are ignored; a list
            // of seven keeps its first five. An empty string in the list is stored but disappears
            // on the next read.
            requestStringList.forEachIndexed { index, requestString ->
                when (index) {
                    0 -> PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_1, requestString)
                    1 -> PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_2, requestString)
                    2 -> PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_3, requestString)
                    3 -> PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_4, requestString)
                    4 -> PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_5, requestString)
                }
            }
        }
    }

    /**
     * Same slot scheme as the ticket history but with three slots, so at most three entries come
     * back, in slot order and without empty ones.
     */
    fun getMpRecentSearch(): List<String> {
        val list = listOf(
            PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_1),
            PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_2),
            PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_3)
        )
        return list.filter { it.isNotEmpty() }
    }

    /**
     * Empties all three slots, then writes list indexes 0 to 2; any further items are dropped.
     */
    fun saveMpRecentSearch(requestStringList: List<String>) {
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_3, "")
        if (requestStringList.isNotEmpty()) {
            requestStringList.forEachIndexed { index, requestString ->
                when (index) {
                    0 -> PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_1, requestString)
                    1 -> PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_2, requestString)
                    2 -> PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_3, requestString)
                }
            }
        }
    }

    fun savePhoneVerifyTime(time: Long) {
        PreferencesTool.putLong(PreferencesKey.PHONE_VERIFY_TIME, time)
    }

    fun getPhoneVerifyTime(): Long {
        return PreferencesTool.getLong(PreferencesKey.PHONE_VERIFY_TIME)
    }

    /**
     * Writes under whatever key the caller passes, in the same store as every other setting here,
     * so the caller must choose a key not used for another value.
     */
    fun saveSearchHistory(key: PreferencesKey, searchHistory: String){
        PreferencesTool.putString(key, searchHistory)
    }

    fun getSearchHistory(key: PreferencesKey): String{
        return PreferencesTool.getString(key)
    }

    /**
     * Compares Build.SERIAL with the exact text unknown; any other value counts as a usable old
     * id.
     */
    private fun isOldDeviceIdUnknown(): Boolean{
        val oldId = Build.SERIAL
        return oldId == "unknown"
    }

    /**
     * Reads Build.SERIAL again rather than taking it from isOldDeviceIdUnknown, and stores it as
     * DEVICE_ID before returning it.
     */
    private fun getAndSaveOldDeviceId(): String {
        val oldDeviceId = Build.SERIAL
        PreferencesTool.putString(PreferencesKey.DEVICE_ID, oldDeviceId)
        return oldDeviceId
    }

    // 10 random chars + current time encoded through codeList + 10 random chars
    private fun createAndSaveDeviceId(): String {
        var randomString = ""
        var dateString = ""

        // First block: ten symbols, each chosen independently.
        for (i in 0..9) {
            // Math.random() lies in [0, 1), so the product is below 36 and the floor is an index
            // from 0 to 35, which never runs past the end of codeList.
            val indexNumber = Math.floor(Math.random() * 36)
            randomString = randomString + codeList[indexNumber.toInt()]
        }
        val nowDate: Date = Date()
        // Milliseconds since the epoch as decimal digits. Each digit becomes one symbol, so this
        // part is as long as the number, for example 13 symbols for a 13-digit value.
        val nowTimeString: String = nowDate.time.toString()
        for (i in 0..(nowTimeString.toList().lastIndex)) {
            val tempNowTime = Integer.parseInt(nowTimeString.toList()[i].toString())
            // The digit weight cycles 1, 2, 3 by position. For example, digits 1, 2, 3 give
            // indexes 1, 4 and 9, which are B, E and J. The largest possible result, 9 times 3 =
            // 27, is still a valid index.
            val date = when (i % 3) {
                0 -> {
                    tempNowTime * 1
                }
                1 -> {
                    tempNowTime * 2
                }
                else -> {
                    tempNowTime * 3
                }

            }
            dateString = dateString + codeList[date]
        }
        var randomString2 = ""
        // Second random block, built the same way as the first.
        for (i in 0..9) {
            val indexNumber = Math.floor(Math.random() * 36)
            randomString2 = randomString2 + codeList[indexNumber.toInt()]
        }
        // Ten random symbols, then the encoded time, then ten more; with a 13-digit time the id is
        // 33 characters long.
        val deviceId = randomString + dateString + randomString2
        // Saved so that later getDeviceId calls return this id instead of generating another.
        PreferencesTool.putString(PreferencesKey.DEVICE_ID, deviceId)

        return deviceId
    }

    /**
     * The Round, OneWay and Multi variants each keep one string under its own key, apart from the
     * three-slot list used by saveMpRecentSearch.
     */
    fun saveMpRecentSearchForRound(recentSearchStringForSave: String) {
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_ROUND, recentSearchStringForSave)
    }

    fun saveMpRecentSearchForOneWay(recentSearchStringForSave: String) {
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_ONE_WAY, recentSearchStringForSave)
    }

    fun saveMpRecentSearchForMulti(recentSearchStringForSave: String) {
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_MULTI, recentSearchStringForSave)
    }

    fun getMpRecentSearchForRound(): String{
        return PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_ROUND)
    }

    fun getMpRecentSearchForOneWay(): String{
        return PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_ONE_WAY)
    }

    fun getMpRecentSearchForMulti(): String{
        return PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_MULTI)
    }

    fun saveMpSearchLocationRecord(searchLocation: String) {
        PreferencesTool.putString(PreferencesKey.MP_LOCATION_SEARCH_RECORD, searchLocation)
    }

    fun saveFidoUUID(uuid: String) {
        PreferencesTool.putString(PreferencesKey.FIDO_UUID, uuid)
    }

    fun getMpSearchLocationRecord(): String {
        return PreferencesTool.getString(PreferencesKey.MP_LOCATION_SEARCH_RECORD)

    }

    fun saveTourGroupKeywordRecord(searchKeyword: String) {
        PreferencesTool.putString(PreferencesKey.TOUR_KEYWORD_SEARCH_RECORD, searchKeyword)
    }

    fun getTourGroupKeywordRecord(): String {
        return PreferencesTool.getString(PreferencesKey.TOUR_KEYWORD_SEARCH_RECORD)
    }

    fun saveTourGroupLastSearchForAbroad(searchLocation: String) {
        PreferencesTool.putString(PreferencesKey.TOUR_LAST_SEARCH_ABROAD, searchLocation)
    }

    fun getTourGroupLastSearchForAbroad(): String {
        return PreferencesTool.getString(PreferencesKey.TOUR_LAST_SEARCH_ABROAD)
    }

    fun saveTourGroupLastSearchForDomestic(searchLocation: String) {
        PreferencesTool.putString(PreferencesKey.TOUR_LAST_SEARCH_DOMESTIC, searchLocation)
    }

    fun getTourGroupLastSearchForDomestic(): String {
        return PreferencesTool.getString(PreferencesKey.TOUR_LAST_SEARCH_DOMESTIC)
    }

    /**
     * Uses the same clear-then-fill scheme as saveTicketRecentSearch with five TOUR slots: all
     * slots are emptied first, indexes 0 to 4 are written, and later items are ignored.
     */
    fun saveTourGroupRecentSearch(tourSearchRecordList: List<String>) {
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_3, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_4, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_5, "")
        if (tourSearchRecordList.isNotEmpty()) {
            tourSearchRecordList.forEachIndexed { index, keyword ->
                when (index) {
                    0 -> PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_1, keyword)
                    1 -> PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_2, keyword)
                    2 -> PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_3, keyword)
                    3 -> PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_4, keyword)
                    4 -> PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_5, keyword)
                }
            }
        }
    }

    /**
     * Returns the non-empty TOUR slots in slot order, so a gap left by an empty entry closes up.
     */
    fun getTourGroupRecentSearch(): List<String> {
        val list = listOf(
                PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_1),
                PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_2),
                PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_3),
                PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_4),
                PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_5)
        )
        return list.filter { it.isNotEmpty() }
    }

    fun saveTourGroupListCurrentPosition(currentPosition: Int) {
        PreferencesTool.putInt(PreferencesKey.TOUR_LIST_LAST_CURRENT_POSITION, currentPosition)
    }

    fun getTourGroupListCurrentPosition(): Int {
        return PreferencesTool.getInt(PreferencesKey.TOUR_LIST_LAST_CURRENT_POSITION)
    }

    fun getFidoUUID():String{
        return PreferencesTool.getString(PreferencesKey.FIDO_UUID)
    }

    /**
     * Three-slot version of the same scheme: all TRIP_DOMESTIC slots are emptied, then the first
     * three list items are written.
     */
    fun saveTripDomesticRecentSearch(recentSearchList: List<String>) {
        PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_3, "")
        if (recentSearchList.isNotEmpty()) {
            recentSearchList.forEachIndexed { index, recentSearch ->
                when (index) {
                    0 -> PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_1, recentSearch)
                    1 -> PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_2, recentSearch)
                    2 -> PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_3, recentSearch)
                }
            }
        }
    }

    /**
     * Yields up to three entries, skipping empty slots while keeping slot order.
     */
    fun getTripDomesticRecentSearch(): List<String> {
        val list = listOf(
                PreferencesTool.getString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_1),
                PreferencesTool.getString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_2),
                PreferencesTool.getString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_3)
        )
        return list.filter { it.isNotEmpty() }
    }
}
