/*
 * Keeps the app's persistent settings and member session in one singleton, where each property or
 * method reads or writes a single key through PreferencesTool. An empty string (or 0) marks a
 * value as absent, and clearing writes that marker rather than removing the key. The API token and
 * member credentials are also copied into InMemoryStorage whenever they are saved or cleared, so
 * both stores stay in step. Device ID, Android ID and API token are created or fetched on first
 * read and then cached in preferences. Recent-search lists are spread over fixed numbered keys,
 * while the home keyword history is stored as one JSON array.
 */
package tw.com.valrovio.storage.preference

import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.valrovio.Valrovio
import tw.com.valrovio.repository.AppRepository
import tw.com.valrovio.storage.InMemoryStorage
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

object PreferenceManager {

    /**
     * Sixteen hex digit characters used by createDeviceId; an index from nextInt(16) picks one, so
     * every index 0..15 is valid.
     */
    private val codeList = listOf(
        "A", "B", "C", "D", "E", "F", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    )

    /**
     * Runs on Dispatchers.IO and writes the token to preferences before updating InMemoryStorage,
     * so the in-memory copy never holds a token that was not first persisted. getApiToken calls
     * this after fetching a new token.
     */
    suspend fun saveApiToken(apiToken: String): Unit = withContext(Dispatchers.IO) {
        PreferencesTool.putString(PreferencesKey.API_TOKEN, apiToken)
        InMemoryStorage.updateApiToken(apiToken)
    }

    /**
     * The ID is generated once, on the first read that finds the key empty, and is then persisted,
     * so later reads return the same string until the preference is cleared.
     */
    val deviceId: String
        get() {
            try {
                val savedDeviceId = PreferencesTool.getString(PreferencesKey.DEVICE_ID)
                // ifEmpty only runs the generator when nothing is stored; the new ID is written
                // with also, so the value returned and the value saved are the same string.
                return savedDeviceId.ifEmpty {
                    createDeviceId().also {
                        PreferencesTool.putString(PreferencesKey.DEVICE_ID, it)
                    }
                }

            } catch (e: Exception) {
            }

            // Reached only when reading, generating or saving throws. This fallback is returned
            // but not persisted, so the next read tries again.
            return "getDeviceIdError"
        }

    /**
     * Returns the cached Android ID when one is stored. Otherwise it reads it from the system
     * settings and caches it, so the system lookup happens only until a non-empty value has been
     * saved.
     */
    fun getAndroidID(): String {
        try {
            var androidID = PreferencesTool.getString(PreferencesKey.ANDROID_ID)
            if(androidID.isNotEmpty()){
                return androidID
            }
            // Needs Valrovio.instance to be set. If it is null, the !! throws and the catch below
            // turns that into the error string.
            androidID = Settings.Secure.getString(Valrovio.instance!!.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            PreferencesTool.putString(PreferencesKey.ANDROID_ID, androidID)
            return androidID
        } catch (e: Exception) {
        }
        // Returned on any exception and not cached, so a later call repeats the lookup.
        return "getAndroidIDError"
    }

    /**
     * Returns the stored token, or fetches one from AppRepository when the stored value is empty.
     * A fetched token goes through saveApiToken, so it is persisted and mirrored into
     * InMemoryStorage before it is returned.
     */
    suspend fun getApiToken(): String {
        try {
            val savedApiToken = PreferencesTool.getString(PreferencesKey.API_TOKEN)
            return savedApiToken.ifEmpty {
                // This network fetch only happens on an empty stored token. Once a token is saved,
                // later calls never refresh it here.
                AppRepository.getNewApiToken().also {
                    saveApiToken(it)
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops. Without this the
            // catch would swallow it and return an empty string as if the fetch had failed.
            if (e is CancellationException) throw e
        }

        // Any other failure, including a failed fetch, yields an empty string instead of throwing.
        // An empty result means no token is available.
        return ""
    }

    /**
     * These three read what login stores. After logout they return empty strings.
     */
    val memberNo get() = PreferencesTool.getString(PreferencesKey.MEMBER_NO)

    val memberGuid get() = PreferencesTool.getString(PreferencesKey.MEMBER_GUID)

    val memberToken get() = PreferencesTool.getString(PreferencesKey.MEMBER_TOKEN)

    /**
     * All three values are persisted first and then pushed to InMemoryStorage in one call, keeping
     * the two stores consistent for any reader.
     */
    fun login(memberNo: String, memberToken: String, memberGuid: String) {
        PreferencesTool.putString(PreferencesKey.MEMBER_NO, memberNo)
        PreferencesTool.putString(PreferencesKey.MEMBER_TOKEN, memberToken)
        PreferencesTool.putString(PreferencesKey.MEMBER_GUID, memberGuid)
        InMemoryStorage.updateMemberToken(memberToken, memberNo, memberGuid)
    }

    /**
     * Writes empty strings rather than removing the keys, matching the empty-means-absent rule the
     * getters rely on. It then clears the in-memory copy.
     */
    fun logout() {
        PreferencesTool.putString(PreferencesKey.MEMBER_NO, "")
        PreferencesTool.putString(PreferencesKey.MEMBER_TOKEN, "")
        PreferencesTool.putString(PreferencesKey.MEMBER_GUID, "")
        InMemoryStorage.clearMemberToken()
    }

    /**
     * The count is kept as a String, so callers must convert it to a number themselves.
     */
    val ticketCartCount: String
        get() = PreferencesTool.getString(PreferencesKey.TICKET_CART_COUNT)

    fun saveTicketCartCount(ticketCartCount: String) {
        PreferencesTool.putString(PreferencesKey.TICKET_CART_COUNT, ticketCartCount)
    }

    val eTicketFileLastUpdateTime: Long
        get() = PreferencesTool.getLong(PreferencesKey.E_TICKET_FILE_LAST_UPDATE_TIME)

    fun updateETicketFileLastUpdateTime(lastUpdateTime: Long) {
        PreferencesTool.putLong(PreferencesKey.E_TICKET_FILE_LAST_UPDATE_TIME, lastUpdateTime)
    }

    /**
     * Writes 0 rather than removing the key, so eTicketFileLastUpdateTime reads 0 after a clear.
     */
    fun clearETicketFileLastUpdateTime() {
        PreferencesTool.putLong(PreferencesKey.E_TICKET_FILE_LAST_UPDATE_TIME, 0)
    }

    val lastBulletinNo: String
        get() = PreferencesTool.getString(PreferencesKey.BULLETIN_NO)

    fun updateLastBulletinNo(bulletinNo: String) {
        PreferencesTool.putString(PreferencesKey.BULLETIN_NO, bulletinNo)
    }

    /**
     * An Int value that updatePassVersion overwrites as a whole.
     */
    val passVersion: Int
        get() = PreferencesTool.getInt(PreferencesKey.PASS_VERSION)

    fun updatePassVersion(updateNo: Int) {
        PreferencesTool.putInt(PreferencesKey.PASS_VERSION, updateNo)
    }

    val alreadyShowIntroduceVersionCode: Int
        get() = PreferencesTool.getInt(PreferencesKey.ALREADY_SHOW_INTRODUCE_VERSION_CODE)

    fun updateAlreadyShowIntroduceVersionCode(showIntroduceVersionCode: Int) {
        PreferencesTool.putInt(
            PreferencesKey.ALREADY_SHOW_INTRODUCE_VERSION_CODE,
            showIntroduceVersionCode
        )
    }

    val lastTimeCallTraceApiTime: Long
        get() = PreferencesTool.getLong(PreferencesKey.LAST_TIME_CALL_TRACE_API)

    fun updateLastCallTraceApiTime(callTraceApiTime: Long) {
        PreferencesTool.putLong(PreferencesKey.LAST_TIME_CALL_TRACE_API, callTraceApiTime)
    }

    val lastTimeClickPassbook: Long
        get() = PreferencesTool.getLong(PreferencesKey.LAST_TIME_CLICK_PASSBOOK)

    fun updateLastTimeClickPassbook(last: Long) {
        PreferencesTool.putLong(PreferencesKey.LAST_TIME_CLICK_PASSBOOK, last)
    }

    val recentSearch: String
        get() = PreferencesTool.getString(PreferencesKey.RECENT_SEARCH)

    fun saveRecentSearch(recentSearch: String) {
        PreferencesTool.putString(PreferencesKey.RECENT_SEARCH, recentSearch)
    }

    fun clearRecentSearch() {
        PreferencesTool.putString(PreferencesKey.RECENT_SEARCH, "")
    }

    /**
     * A single Boolean flag. One caller sets it with saveIsNeedToUpdateBarCartCount and another
     * reads it here.
     */
    fun getIsNeedToUpdateBarCartCount(): Boolean {
        return PreferencesTool.getBoolean(PreferencesKey.IS_NEED_TO_UPDATE_BAR_CART_COUNT)
    }

    fun saveIsNeedToUpdateBarCartCount(isNeedToUpdateBarCartCount: Boolean) {
        PreferencesTool.putBoolean(
            PreferencesKey.IS_NEED_TO_UPDATE_BAR_CART_COUNT,
            isNeedToUpdateBarCartCount
        )
    }

    /**
     * Hotel search state is kept in three independent sets (no suffix, 2 and 3), each with its own
     * text, date and room type keys. Saving or clearing one set never touches the others.
     */
    val hotelSearchText: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_SEARCH_TEXT)

    fun saveHotelSearchText(searchText: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT, searchText)
    }

    fun clearHotelSearchText() {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT, "")
    }

    val hotelDate: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_DATE)

    fun saveHotelDate(date: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE, date)
    }

    fun clearHotelDate() {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE, "")
    }

    val hotelRoomType: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_ROOM_TYPE)

    fun saveHotelRoomType(roomType: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE, roomType)
    }

    fun clearHotelRoomType() {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE, "")
    }

    /**
     * Second hotel search set, handled the same way as the first but under its own keys.
     */
    val hotelSearchText2: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_SEARCH_TEXT_2)

    fun saveHotelSearchText2(searchText: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_2, searchText)
    }

    fun clearHotelSearchText2() {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_2, "")
    }

    val hotelDate2: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_DATE_2)

    fun saveHotelDate2(date: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_2, date)
    }

    fun clearHotelDate2() {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_2, "")
    }

    val hotelRoomType2: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_ROOM_TYPE_2)

    fun saveHotelRoomType2(roomType: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_2, roomType)
    }

    fun clearHotelRoomType2() {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_2, "")
    }

    /**
     * Third hotel search set, also on separate keys.
     */
    val hotelSearchText3: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_SEARCH_TEXT_3)

    fun saveHotelSearchText3(searchText: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_3, searchText)
    }

    fun clearHotelSearchText3() {
        PreferencesTool.putString(PreferencesKey.HOTEL_SEARCH_TEXT_3, "")
    }

    val hotelDate3: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_DATE_3)

    fun saveHotelDate3(date: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_3, date)
    }

    fun clearHotelDate3() {
        PreferencesTool.putString(PreferencesKey.HOTEL_DATE_3, "")
    }

    val hotelRoomType3: String
        get() = PreferencesTool.getString(PreferencesKey.HOTEL_ROOM_TYPE_3)

    fun saveHotelRoomType3(roomType: String) {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_3, roomType)
    }

    fun clearHotelRoomType3() {
        PreferencesTool.putString(PreferencesKey.HOTEL_ROOM_TYPE_3, "")
    }

    /**
     * Stores a single string as given. Any list structure inside it is up to the caller.
     */
    fun saveMpSearchLocationRecord(searchLocation: String) {
        PreferencesTool.putString(PreferencesKey.MP_LOCATION_SEARCH_RECORD, searchLocation)
    }

    val mpSearchLocationRecord: String
        get() = PreferencesTool.getString(PreferencesKey.MP_LOCATION_SEARCH_RECORD)

    /**
     * Reads the five numbered slots in order and drops the empty ones, so the result has between 0
     * and 5 entries.
     */
    val ticketRecentSearch: List<String>
        get() {
            val savedStringArray = listOf(
                PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_1),
                PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_2),
                PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_3),
                PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_4),
                PreferencesTool.getString(PreferencesKey.TICKET_RECENT_SEARCH_5)
            )

            // An empty string saved in the middle disappears on read and later entries move up.
            // For example, saving ["a", "", "b"] reads back as ["a", "b"].
            return savedStringArray.filter { it.isNotEmpty() }
        }

    /**
     * Replaces the whole ticket search history. Element i of the list goes into slot i+1.
     */
    fun saveTicketRecentSearch(requestStringList: List<String>) {
        // Every slot is blanked first, so a shorter list leaves no stale entries. Saving two items
        // after five reads back only those two.
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_3, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_4, "")
        PreferencesTool.putString(PreferencesKey.TICKET_RECENT_SEARCH_5, "")

        if (requestStringList.isNotEmpty()) {
            // Indexes above 4 match no branch, so anything past the fifth element is dropped
            // without error.
            requestStringList.forEachIndexed { index, request ->
                when (index) {
                    0 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TICKET_RECENT_SEARCH_1,
                            request
                        )
                    }
                    1 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TICKET_RECENT_SEARCH_2,
                            request
                        )
                    }
                    2 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TICKET_RECENT_SEARCH_3,
                            request
                        )
                    }
                    3 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TICKET_RECENT_SEARCH_4,
                            request
                        )
                    }
                    4 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TICKET_RECENT_SEARCH_5,
                            request
                        )
                    }
                }
            }
        }
    }

    /**
     * Same layout as the ticket search history, but with three slots, so at most three entries are
     * returned.
     */
    val mpHistorySearch: List<String>
        get() {
            val savedStringArray = listOf(
                PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_1),
                PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_2),
                PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_3),
            )

            return savedStringArray.filter { it.isNotEmpty() }
        }

    /**
     * Clears the three MP slots and then fills them in order. List elements after the third are
     * ignored.
     */
    fun saveMpHistorySearch(requestStringList: List<String>) {
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.MP_RECENT_SEARCH_3, "")

        if (requestStringList.isNotEmpty()) {
            requestStringList.forEachIndexed { index, request ->
                when (index) {
                    0 -> {
                        PreferencesTool.putString(
                            PreferencesKey.MP_RECENT_SEARCH_1,
                            request
                        )
                    }
                    1 -> {
                        PreferencesTool.putString(
                            PreferencesKey.MP_RECENT_SEARCH_2,
                            request
                        )
                    }
                    2 -> {
                        PreferencesTool.putString(
                            PreferencesKey.MP_RECENT_SEARCH_3,
                            request
                        )
                    }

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

    fun saveHomeSpecialHideDate(date: String) {
        PreferencesTool.putString(PreferencesKey.HOME_SPECIAL_HIDE_DATE, date)
    }

    fun getHomeSpecialHideDate(): String {
        return PreferencesTool.getString(PreferencesKey.HOME_SPECIAL_HIDE_DATE)
    }

    fun clearHomeSpecialHideDate() {
        PreferencesTool.putString(PreferencesKey.HOME_SPECIAL_HIDE_DATE, "")
    }

    /**
     * The caller chooses the key, so one pair of methods serves any search history stored as a
     * single string.
     */
    fun saveSearchHistory(key: PreferencesKey, searchHistory: String) {
        PreferencesTool.putString(key, searchHistory)
    }

    fun getSearchHistory(key: PreferencesKey): String {
        return PreferencesTool.getString(key)
    }


    /**
     * Round-trip, one-way and multi-trip searches each use their own key, so saving one never
     * overwrites another.
     */
    fun saveMpPreviousSearchForRound(recentSearchStringForSave: String) {
        PreferencesTool.putString(
            PreferencesKey.MP_RECENT_SEARCH_ROUND, recentSearchStringForSave
        )
    }

    fun saveMpPreviousSearchForOneWay(recentSearchStringForSave: String) {
        PreferencesTool.putString(
            PreferencesKey.MP_RECENT_SEARCH_ONE_WAY, recentSearchStringForSave
        )
    }

    fun saveMpPreviousSearchForMulti(recentSearchStringForSave: String) {
        PreferencesTool.putString(
            PreferencesKey.MP_RECENT_SEARCH_MULTI, recentSearchStringForSave
        )
    }

    fun getMpPreviousSearchForRound(): String {
        return PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_ROUND)
    }

    fun getMpPreviousSearchForOneWay(): String {
        return PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_ONE_WAY)
    }

    fun getMpPreviousSearchForMulti(): String {
        return PreferencesTool.getString(PreferencesKey.MP_RECENT_SEARCH_MULTI)
    }

    /**
     * Stored as plain text under its own key and returned unchanged. An empty result means none
     * has been saved.
     */
    fun saveFidoUUID(uuid: String) {
        PreferencesTool.putString(PreferencesKey.FIDO_UUID, uuid)
    }

    fun getFidoUUID(): String {
        return PreferencesTool.getString(PreferencesKey.FIDO_UUID)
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
     * Blanks the three domestic trip slots, then writes up to three entries in order. Anything
     * past the third is dropped.
     */
    fun saveTripDomesticRecentSearch(recentSearchList: List<String>) {
        PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_3, "")
        if (recentSearchList.isNotEmpty()) {
            recentSearchList.forEachIndexed { index, request ->
                when (index) {
                    0 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_1, request
                        )
                    }
                    1 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_2, request
                        )
                    }
                    2 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_3, request
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns only the non-empty slots, in slot order.
     */
    fun getTripDomesticRecentSearch(): List<String> {
        val savedStringArray = listOf(
            PreferencesTool.getString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_1),
            PreferencesTool.getString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_2),
            PreferencesTool.getString(PreferencesKey.TRIP_DOMESTIC_RECENT_SEARCH_3)
        )

        return savedStringArray.filter { it.isNotEmpty() }
    }


    /**
     * Same clear-then-fill scheme as the ticket history, with five tour slots. Elements past index
     * 4 are ignored.
     */
    fun saveTourGroupRecentSearch(tourSearchRecordList: List<String>) {
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_1, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_2, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_3, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_4, "")
        PreferencesTool.putString(PreferencesKey.TOUR_RECENT_SEARCH_5, "")
        if (tourSearchRecordList.isNotEmpty()) {
            tourSearchRecordList.forEachIndexed { index, request ->
                when (index) {
                    0 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TOUR_RECENT_SEARCH_1, request
                        )
                    }
                    1 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TOUR_RECENT_SEARCH_2, request
                        )
                    }
                    2 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TOUR_RECENT_SEARCH_3, request
                        )
                    }
                    3 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TOUR_RECENT_SEARCH_4, request
                        )
                    }
                    4 -> {
                        PreferencesTool.putString(
                            PreferencesKey.TOUR_RECENT_SEARCH_5, request
                        )
                    }
                }
            }
        }
    }

    /**
     * Empty slots are filtered out, so the list size is between 0 and 5.
     */
    fun getTourGroupRecentSearch(): List<String> {
        val savedStringArray = listOf(
            PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_1),
            PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_2),
            PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_3),
            PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_4),
            PreferencesTool.getString(PreferencesKey.TOUR_RECENT_SEARCH_5)
        )

        return savedStringArray.filter { it.isNotEmpty() }
    }

    /**
     * Stores a list position as an Int. The value is not range-checked here.
     */
    fun saveTourGroupListCurrentPosition(currentPosition: Int) {
        PreferencesTool.putInt(
            PreferencesKey.TOUR_LIST_LAST_CURRENT_POSITION, currentPosition
        )
    }

    fun getTourGroupListCurrentPosition(): Int {
        return PreferencesTool.getInt(PreferencesKey.TOUR_LIST_LAST_CURRENT_POSITION)
    }

    /**
     * Unlike the slot-based histories, this stores the whole list as one JSON array string, so its
     * length is not limited by a number of keys.
     */
    fun saveHomeSiteSearchKeywordHistory(historyList: List<String>) {
        val json = Gson().toJson(historyList)
        PreferencesTool.putString(PreferencesKey.HOME_SITE_SEARCH_KEYWORD_HISTORY, json)
    }

    fun getHomeSiteSearchKeywordHistory(): List<String> {
        val jsonString = PreferencesTool.getString(PreferencesKey.HOME_SITE_SEARCH_KEYWORD_HISTORY)
        // An empty preference means nothing was saved yet, so Gson is skipped and an empty list is
        // returned.
        if (jsonString.isEmpty()) return emptyList()

        // The TypeToken keeps the generic List<String> type, so Gson knows the element type when
        // it parses the array.
        val listType = object : TypeToken<List<String>>() {}.type
        // Gson returns null for the JSON literal null, which the elvis turns into an empty list.
        // Malformed JSON is not caught here and propagates to the caller.
        return Gson().fromJson<List<String>>(jsonString, listType) ?: emptyList()
    }

    /**
     * Builds five dash-separated segments. Every numeric digit is shifted by the same
     * randomPlusValue before being turned into hex, and the version and timestamp segments are
     * left-padded or truncated to a fixed width.
     */
    private fun createDeviceId(): String {
        //Format: 8 random hex chars - shifted YYMM - app version - OS version - shifted timestamp
        val random = SecureRandom()
        // nextInt(5) gives a shift from 0 to 4, chosen once and shared by the YYMM, version
        // padding and timestamp segments. A digit of 9 plus 4 gives 13, which is still a single
        // hex character.
        val randomPlusValue: Int = random.nextInt(5)
        val sb = StringBuilder()
        //Random Create
        for (i in 0..7) {
            // nextInt(16) returns 0..15, which always falls within codeList, so this loop appends
            // exactly eight characters.
            val randomValue = random.nextInt(16)
            sb.append(codeList[randomValue])
        }
        sb.append('-')

        //YY MM = Year and Month, EX: 2022-10 = 2210
        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added. The next step zero-pads months below 10 so
        // that yymm always has four digits.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val yymm =
            year.toString().takeLast(2)
                .plus(if (month < 10) "0$month" else "$month")
        var yymmCodeHex = ""
        for (item in yymm) {
            // Each of the four digits is shifted and written as one hex character. For example,
            // yymm "2210" with a shift of 3 becomes 5, 5, 4, 3, giving "5543".
            yymmCodeHex = (yymmCodeHex + Integer.toHexString(item.toString().toInt() + randomPlusValue))
                .uppercase(Locale.getDefault())
        }
        sb.append(yymmCodeHex)

        //App Version
        sb.append('-')
        // Padded on the left with "F" up to four characters, or cut to its first four. For
        // example, "5.1" becomes "F5.1".
        sb.append(fullToLength(AppRepository.appVersion, 4, "F", randomPlusValue))

        //OS Version
        sb.append('-')
        sb.append(fullToLength(AppRepository.osVersion, 4, "F", randomPlusValue))

        //Timestamp
        sb.append('-')
        // A 13-digit millisecond time becomes 13 hex characters and is then cut to its first 12.
        // For example, "1234567890123" with a shift of 2 becomes "3456789AB2345", then
        // "3456789AB234".
        sb.append(fullToLength(timeToHexString(calendar.timeInMillis, randomPlusValue), 12, "F", randomPlusValue))
        return sb.toString()
    }

    /**
     * Converts each decimal digit separately rather than the whole number. The output has one
     * character per digit because a shifted digit is at most 13, so every value fits in a single
     * hex character.
     */
    private fun timeToHexString(time: Long, randomPlusValue: Int): String {
        var result = ""
        val timeStr = time.toString()
        for (item in timeStr.indices) {
            result = (result + Integer.toHexString(timeStr[item].toString().toInt() + randomPlusValue))
                .uppercase(Locale.getDefault())
        }
        return result
    }

    /**
     * Forces input to exactly targetLength characters. Longer input keeps its leading characters,
     * and shorter input is padded on the left.
     */
    private fun fullToLength(input: String, targetLength: Int, plusWord: String?, random: Int): String {
        // When plusWord is null, the pad character comes from codeList at the random index, which
        // stays within bounds for 0..4. Each call shown here passes "F".
        val charToAppend = plusWord ?: codeList[random]
        // Truncation keeps the leftmost characters, so the trailing part of a long input is lost.
        if (input.length >= targetLength) return input.take(targetLength)

        var result = input
        while (result.length < targetLength) {
            // Prepends one character per pass until the length is reached. With the
            // single-character pads used here, the result is exactly targetLength.
            result = charToAppend + result
        }
        return result
    }
}
