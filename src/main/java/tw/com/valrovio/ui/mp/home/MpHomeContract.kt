/*
 * Declares the contract for a flight search home screen: Intent values describe user actions,
 * State is a single immutable snapshot of the screen, and Effect values describe one-off outcomes
 * such as errors, navigation and analytics events. Delegate declares one callback for each Effect,
 * with the same name and parameter types, so each Effect can be forwarded to the matching method.
 * Neither the types nor the callbacks enforce ranges or an order of calls.
 */
package tw.com.valrovio.ui.mp.home

import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchPassenger
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchUiState

interface MpHomeContract {
    /**
     * Intent subtypes without parameters are singleton objects; those that need data are data
     * classes, so two instances with equal fields compare equal.
     */
    sealed interface Intent {
        object Initialize : Intent
        object Refresh : Intent
        object ChangeLocation : Intent
        object GoBack : Intent

        object ClearHistory : Intent
        object ReSearch : Intent
        data class UpdateDirectEnabled(val isDirect: Boolean) : Intent
        data class UpdateSearchTabType(val type: MpSearchType) : Intent

        // 選地點
        object SelectDeparture : Intent
        object SelectDestination : Intent
        /**
         * The Selected variants carry a value, while the matching Select objects carry none.
         */
        data class SelectedDeparture(val location: Location) : Intent
        data class SelectedDestination(val location: Location) : Intent
        data class BindKeywordDestination(val code: String) : Intent

        /**
         * These index values are plain Ints, and nothing in this contract checks them against the
         * size of searchUiState.
         */
        data class SelectMultiDeparture(val index: Int) : Intent
        data class SelectMultiDestination(val index: Int) : Intent
        data class DeleteMultiSegment(val index: Int) : Intent
        object AddDestination : Intent

        // 選日期
        object SelectDate : Intent
        data class SelectMultiDate(val index: Int) : Intent
        /**
         * Both dates are Strings, and this contract fixes no format for them.
         */
        data class SelectedDate(val startDate: String, val endDate: String) : Intent

        // 選人數
        object SelectPassengerNo : Intent
        object DismissPassengerNoBottomSheet : Intent
        /**
         * The three counts are plain Ints, and nothing in this contract checks their range.
         */
        data class SelectedPassengerNo(val adult: Int, val child: Int, val infant: Int) : Intent

        // 選台灣地點
        object DismissTaiwanLocationBottomSheet : Intent
        data class SelectedTaiwanLocation(val index: Int) : Intent

        // 選艙級
        object SelectCabinType : Intent
        object DismissCabinTypeBottomSheet : Intent
        data class SelectedCabinType(val index: Int) : Intent

        // 搜索
        object Search : Intent
        data class SearchHistory(val searchHistory: MpHistoryUiState) : Intent
        /**
         * Only the first five values must be given; itemRemark and groupId default to an empty
         * string and gaType defaults to AD. linkParams and linkType share their names with
         * NavigateLink.
         */
        data class GoToLink(
            val groupName: String,
            val moduleText: String,
            val itemText: String,
            val linkParams: String,
            val linkType: String,
            val itemRemark: String = "",
            val groupId: String = "",
            val gaType: MpHomeLinkGaType = MpHomeLinkGaType.AD,
        ) : Intent
    }

    /**
     * searchUiState has no default, so every State must be built with it. Every other field has a
     * default, so State() with only that list starts in ROUND mode, with initial loading on and
     * every bottom sheet hidden.
     */
    data class State(
        val warningText: String = "",
        val searchType: MpSearchType = MpSearchType.ROUND,
        val searchUiState: List<MpHomeSearchUiState>,
        val searchMultiCurrentIndex: Int = 0,
        val modules: List<HomeModuleUiState> = emptyList(),
        val isInitialLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val historySearchList: List<MpHistoryUiState>? = null,
        val companyText: String = "",
        val passengerNoBottomSheetUiState: MpHomeSearchPassenger? = null,
        val taiwanLocationBottomSheetUiState: BottomSelectorUiState? = null,
        val cabinTypeBottomSheetUiState: BottomSelectorUiState? = null,
        val isShowTaiwanLocationBottomSheet: Boolean = false,
        val isShowPassengerNoBottomSheet: Boolean = false,
        val isShowCabinTypeBottomSheet: Boolean = false,
    )

    sealed interface Effect {
        data class ShowCalendar(val type: MpSearchType, val dateRange: MpSearchDateRange) : Effect
        object ShowNoTaiwanLocationError : Effect
        object ShowPassengerNoError : Effect
        object ShowNoDepartureError : Effect
        object ShowNoDestinationError : Effect
        object ShowNoDateError : Effect
        data class ShowMultiDateOrderError(val index: Int) : Effect
        data class ShowMultiNoDepartureError(val index: Int) : Effect
        data class ShowMultiNoDestinationError(val index: Int) : Effect
        data class ShowMultiNoDateError(val index: Int) : Effect
        object NavigateBack : Effect

        /**
         * These take a concrete ArrayList rather than a read-only List.
         */
        data class NavigateSelectDeparture(val departureList: ArrayList<Region>) : Effect
        data class NavigateSelectDestination(val destinationList: ArrayList<Region>) : Effect

        data class NavigateSearchResult(
            val searchRequest: MpSearchRequest,
            val isDirect: Boolean,
            val locationText: String,
            val barTitle: String,
            val warningInfo: WarningInfo?,
        ) : Effect

        data class NavigateLink(val linkParams: String, val linkType: String) : Effect
        data class LogFirebaseEvent(val eventName: OtherEvent, val params: Map<String, String>) : Effect
        /**
         * Departure, destination and date may be null; the other fields are required.
         */
        data class SetFirebaseEventFromSearch(
            val journeyType: String,
            val departureName: String?,
            val destinationName: String?,
            val date: String?,
            val serviceClass: String,
            val isDirect: Boolean,
            val searchFrom: String,
            val eventValue: OtherEvent
        ): Effect
    }

    /**
     * Each method mirrors one Effect and takes that Effect's parameter types, in the same order.
     */
    interface Delegate {
        fun showCalendar(type: MpSearchType, dateRange: MpSearchDateRange)
        fun showNoTaiwanLocationError()
        fun showNoDepartureError()
        fun showNoDestinationError()
        fun showNoDateError()
        fun showMultiDateOrderError(index: Int)
        fun showMultiNoDepartureError(index: Int)
        fun showMultiNoDestinationError(index: Int)
        fun showMultiNoDateError(index: Int)
        fun showPassengerNoError()
        fun navigateBack()
        fun navigateSelectDeparture(departureList: ArrayList<Region>)
        fun navigateSelectDestination(destinationList: ArrayList<Region>)
        fun navigateSearchResult(
            searchRequest: MpSearchRequest,
            isDirect: Boolean,
            locationText: String,
            barTitle: String,
            warningInfo: WarningInfo?,
        )

        fun navigateLink(linkParams: String, linkType: String)
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
        /**
         * This parameter is named destination, while the Effect names it destinationName, so calls
         * that use named arguments must use the name declared here.
         */
        fun setFirebaseEventFromSearch(
            journeyType: String,
            departureName: String?,
            destination: String?,
            date: String?,
            serviceClass: String,
            isDirect: Boolean,
            searchFrom: String,
            eventValue: OtherEvent
        )
    }
}
