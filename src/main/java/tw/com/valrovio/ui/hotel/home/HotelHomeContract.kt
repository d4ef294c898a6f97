/*
 * Defines the hotel home page's one-way data flow: the screen sends Intent values in, the page is
 * drawn from an immutable State, and one-off Effect values come out. Each of the 14 Effect types
 * has a matching Delegate method with the same data, so a collector can route each effect to the
 * screen's navigation or Firebase logging. Chooser screens are opened by effects, and their
 * results come back as the Update* intents. Delegate methods do the actual work, so State never
 * holds navigation or logging.
 */
package tw.com.valrovio.ui.hotel.home

import java.util.Date
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.response.hotel.HotelSearchViewRoomTypeRuleResponse
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent

/**
 * Hotel 首頁頂層 UDF Contract。
 *
 * - State: 頁面整體渲染狀態。
 * - Effect: 一次性的導頁與 firebase 上報事件。
 * - Intent: 使用者操作。
 * - Delegate: 由畫面端實作的導頁與上報動作。
 */
interface HotelHomeContract {

    //region Effect

    sealed interface Effect {

        // ===== Search 區 =====

        /**
         * 導向旅館清單頁。
         */
        data class NavigateHotelList(
            val request: HotelListRequest,
            val searchName: String,
            val source: String,
        ) : Effect

        /**
         * 導向旅館詳細頁。
         */
        data class NavigateHotelDetail(
            val request: HotelDetailPriceRequest,
            val title: String,
        ) : Effect

        /**
         * 開啟搜尋頁。
         */
        object NavigateToSearch : Effect

        /**
         * 返回前一頁。
         */
        object NavigateBack : Effect

        /**
         * 開啟日曆選擇日期頁。
         */
        data class NavigateCalendar(
            val startDate: Date?,
            val endDate: Date?,
        ) : Effect

        /**
         * 開啟房間構成選擇頁。
         */
        data class NavigateRoomOccupancy(
            val roomCount: Int,
            val adultCount: Int,
            val childCount: Int,
            val childAgeList: List<Int>,
            val rule: HotelSearchViewRoomTypeRuleResponse,
        ) : Effect

        // ===== History / 外連區 =====

        /**
         * 依連結參數與類型跳轉。
         */
        data class NavigateLink(
            val linkParams: String,
            val linkType: String,
        ) : Effect

        /**
         * 開啟足跡清單頁。
         */
        object NavigateTrace : Effect

        // ===== Firebase 上報 =====

        data class LogFirebaseEvent(
            val eventName: OtherEvent,
            val params: Map<String, String>,
        ) : Effect

        /**
         * 從歷史搜尋開啟搜尋流程時 log firebase。
         */
        object SetFirebaseEventFromHistorySearch : Effect

        /**
         * 選擇搜尋日期後 log firebase。
         */
        data class SetFirebaseEventForSearchDate(
            val checkInDateLong: Long?,
            val nowDateLong: Long,
        ) : Effect

        /**
         * 選擇房間數後 log firebase。
         */
        data class SetFirebaseEventForRoom(
            val roomCount: Int,
            val adultCount: Int,
            val childCount: Int,
        ) : Effect

        /**
         * 選擇區域或旅館後 log firebase。
         */
        data class SetFirebaseEventWhenSelectedLocation(
            val locationName: String,
        ) : Effect

        /**
         * 進入首頁後 log firebase。
         */
        object SetFirebaseEventWhenViewHome : Effect
    }

    //endregion

    //region UiState

    /**
     * 頁面整體渲染狀態。
     *
     * `roomRule` 為房間構成選擇的規則。
     */
    data class State(
        val modules: List<HomeModuleUiState> = emptyList(),
        val searchUiState: HotelSearchUiState,
        val isInitialLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val historySearchList: List<HotelHistoryUiState>? = null,
        val companyText: String = "",
        val roomRule: HotelSearchViewRoomTypeRuleResponse? = null,
    )

    //endregion

    //region Intent

    sealed interface Intent {

        // ===== 初始載入 / refresh =====

        /**
         * 頁面初始載入。
         */
        object Initialize : Intent

        /**
         * Reload request, kept separate from Initialize. State has separate isRefreshing and
         * isInitialLoading flags, so the two kinds of load can be shown differently.
         */
        object Refresh : Intent


        // ===== 搜尋區入口 =====

        /**
         * 使用者按「選擇區域」。
         */
        object SelectLocation : Intent

        /**
         * Has no payload, so the dates must come from searchUiState. The matching NavigateCalendar
         * effect allows null dates when nothing is chosen yet, but the reply, UpdateDate, always
         * carries both dates.
         */
        object SelectDate : Intent

        /**
         * Answered by NavigateRoomOccupancy, whose rule must not be null. State.roomRule starts as
         * null, so this effect cannot be built until a rule has been loaded. The user's choice
         * comes back through UpdateRoomOccupancy.
         */
        object SelectRoomOccupancy : Intent

        /**
         * Carries no data. The HotelListRequest or HotelDetailPriceRequest for the navigation
         * effect has to be built from the current search state.
         */
        object Search : Intent

        /**
         * Has no payload. The result lands in State.historySearchList, where null, the default, is
         * a different state from an empty list.
         */
        object UpdateHistory : Intent

        /**
         * Has no payload. It affects the same historySearchList that UpdateHistory fills.
         */
        object ClearHistory : Intent

        // ===== 選擇結果注入 =====

        /**
         * 區域 / 旅館搜尋結果注入。
         */
        data class UpdateSearchLocation(
            val name: String,
            val value: String,
        ) : Intent

        /**
         * 日曆選擇結果注入。
         */
        data class UpdateDate(
            val startDate: Date,
            val endDate: Date,
        ) : Intent

        /**
         * 房間選擇結果注入。
         */
        data class UpdateRoomOccupancy(
            val roomCount: Int,
            val adultCount: Int,
            val childCount: Int,
            val childAgeList: List<Int>,
        ) : Intent

        /**
         * 點擊歷史搜尋紀錄項目。
         */
        data class OnHistoryClick(
            val history: HotelHistoryUiState,
        ) : Intent

        // ===== 外連 / Trace =====

        /**
         * 點擊 module 項目觸發外連導向。
         */
        data class GoToLink(
            val groupName: String,
            val moduleText: String,
            val itemText: String,
            val linkParams: String,
            val linkType: String,
            val itemRemark: String = "",
            val groupId: String = "",
            val gaType: HotelHomeLinkGaType = HotelHomeLinkGaType.AD,
        ) : Intent

        /**
         * 點擊足跡按鈕 → 開啟足跡清單頁。
         */
        object OpenTrace : Intent

        /**
         * 返回前一頁。
         */
        object GoBack : Intent
    }

    //endregion

    //region Delegate

    interface Delegate {
        /**
         * General logging entry that backs the LogFirebaseEvent effect. Every parameter value is
         * passed as a String.
         */
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
        fun navigateToSearch()
        /**
         * Either date can be null, matching NavigateCalendar, so the calendar must open even when
         * no range has been chosen.
         */
        fun navigateCalendar(startDate: Date?, endDate: Date?)
        /**
         * Mirrors NavigateRoomOccupancy, where this value is named rule. It is not nullable here,
         * unlike State.roomRule.
         */
        fun navigateRoomOccupancy(
            roomCount: Int,
            adultCount: Int,
            childCount: Int,
            childAgeList: List<Int>,
            roomRule: HotelSearchViewRoomTypeRuleResponse,
        )
        fun navigateBack()
        fun navigateHotelDetail(request: HotelDetailPriceRequest, title: String)
        /**
         * The source string is passed through unchanged from NavigateHotelList, along with
         * searchName.
         */
        fun navigateHotelList(request: HotelListRequest, searchName: String, source: String)
        fun navigateLink(linkParams: String, linkType: String)
        fun navigateTrace()
        fun setFirebaseEventForRoom(roomCount: Int, adultCount: Int, childCount: Int)
        /**
         * Only the check-in value may be null. The current time must always be given.
         */
        fun setFirebaseEventForSearchDate(checkInDateLong: Long?, nowDateLong: Long)
        fun setFirebaseEventFromHistorySearch()
        fun setFirebaseEventWhenSelectedLocation(locationName: String)
        /**
         * Takes no arguments, like the SetFirebaseEventWhenViewHome effect it backs.
         */
        fun setFirebaseEventWhenViewHome()
    }

    //endregion
}
