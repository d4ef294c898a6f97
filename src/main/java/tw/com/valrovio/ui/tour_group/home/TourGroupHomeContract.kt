/*
 * Defines the contract for the tour group home screen as three parts: one immutable State
 * snapshot, the Intents the UI can send, and the Effects that describe work done outside the
 * state. Effects cover navigation, error display, the calendar and analytics logging. Every Effect
 * variant has a Delegate method with the same name in lower camel case and the same parameters. A
 * handler can therefore turn each Effect into exactly one Delegate call.
 */
package tw.com.valrovio.ui.tour_group.home

import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.tour_group.DepartureDateRange
import tw.com.valrovio.api.response.tour_group.RegionList
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState
import tw.com.valrovio.ui.tour_group.home.section.TourGroupHistoryUiState
import tw.com.valrovio.ui.tour_group.home.section.TourGroupHomeSearchUiState

interface TourGroupHomeContract {

    /**
     * Only searchUiState has no default, so it must always be supplied. A fresh State starts with
     * initial loading on, no refresh, no modules, empty company text and both bottom sheets
     * hidden. A null historySearchList is a different value from an empty list.
     */
    data class State(
        val searchUiState: TourGroupHomeSearchUiState,
        val modules: List<HomeModuleUiState> = emptyList(),
        val isInitialLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val historySearchList: List<TourGroupHistoryUiState>? = null,
        val companyText: String = "",
        val departureBottomSheetUiState: BottomSelectorUiState? = null,
        val travelTypeBottomSheetUiState: BottomSelectorUiState? = null,
        val isShowDepartureBottomSheet: Boolean = false,
        val isShowTravelTypeBottomSheet: Boolean = false
    )

    /**
     * Effect variants with no data are singleton objects, and the others are data classes whose
     * fields match the parameters of the paired Delegate method.
     */
    sealed interface Effect {
        object NavigateBack : Effect
        object NavigateSearchKeyword : Effect
        object NavigateFavorite : Effect
        object ShowNoDestinationError : Effect
        data class ShowDepartureDateError(val dateString: String) : Effect
        data class NavigateDestination(val destinationList: ArrayList<RegionList>) : Effect
        data class NavigateSearchResult(
            val searchRequest: TourGroupListRequest,
            val searchList: ArrayList<String>,
            val searchInit: SearchInit?
        ) : Effect
        data class NavigateLink(
            val linkParams: String,
            val linkType: String
        ) : Effect
        /**
         * Parameters are plain string pairs, with the event itself given as an OtherEvent value.
         */
        data class LogFirebaseEvent(val eventName: OtherEvent, val params: Map<String, String>) : Effect
        data class ShowCalendar(val dateRange: DepartureDateRange) : Effect
    }

    /**
     * Object intents carry no data, while data class intents carry the user's choice or the value
     * to apply.
     */
    sealed interface Intent {
        object Initialize : Intent
        object Refresh : Intent
        object GoBack : Intent
        object Search : Intent
        object GoSearchKeyword : Intent
        object GoFavorite : Intent
        object SelectDeparture : Intent
        object SelectTravelType : Intent
        object SelectDestination : Intent
        object SelectDate : Intent
        object DismissTravelTypeBottomSheet : Intent
        object DismissDepartureBottomSheet : Intent
        object ClearHistory : Intent
        data class SearchHistory(val searchHistory: TourGroupHistoryUiState) : Intent
        data class UpdateSearchTabType(val type: TourGroupType) : Intent
        data class SelectedDestination(val destination: String) : Intent
        data class SelectedDeparture(val index: Int) : Intent
        data class SelectedTravelType(val index: Int) : Intent
        data class SelectedDate(val startDate: String, val endDate: String) : Intent
        data class UpdateSignUpEnabled(val isSignUp: Boolean) : Intent
        data class UpdateTourGuaranteed(val isGuaranteed: Boolean) : Intent
        /**
         * Only the first five fields are required, and they must always be passed. itemRemark and
         * groupId default to empty strings, and gaType defaults to AD. linkParams and linkType
         * have the same names and types as the fields of NavigateLink.
         */
        data class GoToLink(
            val groupName: String,
            val moduleText:String,
            val itemText:String,
            val linkParams: String,
            val linkType: String,
            val itemRemark:String = "",
            val groupId:String ="",
            val gaType: TourGroupHomeLinkGaType = TourGroupHomeLinkGaType.AD
        ) : Intent
    }

    /**
     * Each method takes exactly the fields of the Effect variant that shares its name.
     */
    interface Delegate {
        fun navigateBack()
        fun navigateSearchKeyword()
        fun navigateFavorite()
        fun showNoDestinationError()
        fun showDepartureDateError(dateString: String)
        fun navigateDestination(destinationList: ArrayList<RegionList>)
        fun navigateSearchResult(searchRequest: TourGroupListRequest, searchList: ArrayList<String>, searchInit: SearchInit?)
        fun navigateLink(linkParams: String, linkType: String)
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
        fun showCalendar(dateRange: DepartureDateRange)
    }
}
