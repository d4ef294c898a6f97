/*
 * Names every preference entry. PreferencesTool stores each value under the constant's name, so
 * renaming a constant leaves data saved under the old name unreachable.
 */
package tw.com.valrovio.storage.preference

enum class PreferencesKey {
    API_TOKEN,
    MEMBER_NO,
    MEMBER_TOKEN,
    MEMBER_GUID,
    GCM_TOKEN,
    TICKET_CART_COUNT,
    RECENT_SEARCH,
    LAST_TIME_CALL_TRACE_API,
    LAST_TIME_CLICK_PASSBOOK,

    BULLETIN_NO,

    E_TICKET_FILE_LAST_UPDATE_TIME,

    PASS_VERSION,

    ALREADY_SHOW_INTRODUCE_VERSION_CODE,

    IS_NEED_TO_UPDATE_BAR_CART_COUNT,

    /**
     * Hotel search fields come in three numbered sets, with the first set unsuffixed, for example
     * HOTEL_DATE, HOTEL_DATE_2 and HOTEL_DATE_3.
     */
    HOTEL_SEARCH_TEXT,
    HOTEL_DATE,
    HOTEL_ROOM_TYPE,

    HOTEL_SEARCH_TEXT_2,
    HOTEL_DATE_2,
    HOTEL_ROOM_TYPE_2,

    HOTEL_SEARCH_TEXT_3,
    HOTEL_DATE_3,
    HOTEL_ROOM_TYPE_3,

    DEVICE_ID,

    ANDROID_ID,

    //最近搜尋 M
    MP_RECENT_SEARCH_1,
    MP_RECENT_SEARCH_2,
    MP_RECENT_SEARCH_3,

    //機票搜尋紀錄
    MP_RECENT_SEARCH_ROUND, //雙程
    MP_RECENT_SEARCH_ONE_WAY, //單程
    MP_RECENT_SEARCH_MULTI, //多點

    /**
     * 地點搜尋紀錄
     */
    MP_LOCATION_SEARCH_RECORD,
    PHONE_VERIFY_TIME,

    TOUR_KEYWORD_SEARCH_RECORD,
    TOUR_LAST_SEARCH_ABROAD,
    TOUR_LAST_SEARCH_DOMESTIC,
    TOUR_LIST_LAST_CURRENT_POSITION,
    /**
     * Five numbered slots hold tour recent searches, so a sixth would need a new constant here.
     */
    TOUR_RECENT_SEARCH_1,
    TOUR_RECENT_SEARCH_2,
    TOUR_RECENT_SEARCH_3,
    TOUR_RECENT_SEARCH_4,
    TOUR_RECENT_SEARCH_5,

    TOUR_IS_GUARANTEED,

    TICKET_RECENT_SEARCH_1,
    TICKET_RECENT_SEARCH_2,
    TICKET_RECENT_SEARCH_3,
    TICKET_RECENT_SEARCH_4,
    TICKET_RECENT_SEARCH_5,

    //FIDO
    FIDO_UUID,

    /**
     * Domestic trip recent searches use three slots, unlike the five used for tours and tickets.
     */
    TRIP_DOMESTIC_RECENT_SEARCH_1,
    TRIP_DOMESTIC_RECENT_SEARCH_2,
    TRIP_DOMESTIC_RECENT_SEARCH_3,

    TRIP_DOMESTIC_SEARCH_HISTORY,

    TRIP_DOMESTIC_HSR_SEARCH_HISTORY,

    HOME_SPECIAL_HIDE_DATE,

    //記錄 keyword string
    HOME_SITE_SEARCH_KEYWORD_HISTORY
}
