/*
 * Declares the contract between a domestic-trip home screen's UI and the code that drives it: a
 * State snapshot, the Intents the UI can send, and the Effects that come back. Each Effect has a
 * Delegate method with the same name in lower camel case and the same parameters, so an Effect can
 * be passed on to a Delegate implementation field by field.
 */
package tw.com.valrovio.ui.trip.domestic.home

import android.net.Uri
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.trip.domestic.TripDomesticDateRange
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticTravelZone
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState

interface TripDomesticHomeContract {

    /**
     * Only searchUiState has no default, so every construction must supply it. Each bottom sheet
     * has both a nullable content field and a separate visibility flag, so a sheet can be hidden
     * by clearing its flag while its content stays set.
     */
    data class State(
        val searchUiState: TripDomesticHomeSearchUiState,
        val modules: List<HomeModuleUiState> = emptyList(),
        val isInitialLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val historySearchList: List<TripDomesticHistoryUiState>? = null,
        val companyText: String = "",
        val departureBottomSheetUiState: BottomSelectorUiState? = null,
        val travelDaysBottomSheetUiState: BottomSelectorUiState? = null,
        val hsrTypeBottomSheetUiState: BottomSelectorUiState? = null,
        val isShowDepartureBottomSheet: Boolean = false,
        val isShowTravelDaysBottomSheet: Boolean = false,
        val isShowHsrTypeBottomSheet: Boolean = false,
    )

    sealed interface Intent {
        object Initialize : Intent
        object Refresh : Intent
        object GoBack : Intent
        object GoSearchKeyword : Intent
        object GoFavorite : Intent
        /**
         * Only the first five fields are required. itemRemark and groupId default to empty strings
         * and gaType to AD, so a caller that omits gaType is tagged AD.
         */
        data class GoToLink(
            val groupName: String,
            val moduleText: String,
            val itemText: String,
            val linkParams: String,
            val linkType: String,
            val itemRemark: String = "",
            val groupId: String = "",
            val gaType: TripDomesticHomeLinkGaType = TripDomesticHomeLinkGaType.AD,
        ) : Intent

        data class UpdateSearchTabType(
            val type: TripDomesticType,
        ) : Intent

        object SelectDeparture : Intent
        /**
         * The Select intents carry no data, while their Selected counterparts carry only a
         * position, so the handler must resolve the index against a list it already holds.
         */
        data class SelectedDeparture(val index: Int) : Intent
        object SelectTravelDays : Intent

        data class SelectedTravelDays(val index: Int) : Intent
        object SelectHsrType : Intent

        data class SelectedHsrType(val index: Int) : Intent
        data class SelectedDate(val startDate: String) : Intent
        object DismissDepartureBottomSheet : Intent
        object DismissTravelDaysBottomSheet : Intent
        object DismissHsrTypeBottomSheet : Intent
        data class SelectedDestination(val destinationOption: TripDomesticOption) : Intent
        object SelectDestination : Intent
        object SelectDate : Intent
        data class SearchHistory(val searchHistory: TripDomesticHistoryUiState) : Intent
        object ClearHistory : Intent
        object Search : Intent
        data class HandleDeepLink(val uri: Uri) : Intent
    }

    sealed interface Effect {
        object NavigateFavorite : Effect
        data class NavigateLink(val linkParams: String, val linkType: String) : Effect
        object NavigateSearchKeyword : Effect
        object NavigateBack : Effect
        /**
         * Carries the allowed range together with the preselected start date as a plain string.
         */
        data class ShowCalendar(val dateRange: TripDomesticDateRange, val startDate: String) :
            Effect
        data class NavigateDestination(val travelCityList: List<TripDomesticTravelZone>) : Effect
        data class NavigateSearchResult(val searchRequest: TripDomesticListRequest) : Effect
        data class LogFirebaseEvent(
            val eventName: OtherEvent,
            val params: Map<String, String>,
        ) : Effect

        object ShowNoDestinationError : Effect
    }

    /**
     * Mirrors Effect one to one: each method takes exactly the fields of the Effect with the
     * matching name.
     */
    interface Delegate {
        fun navigateFavorite()
        fun navigateLink(linkParams: String, linkType: String)
        fun navigateSearchKeyword()
        fun navigateBack()
        fun showCalendar(dateRange: TripDomesticDateRange, startDate: String)
        fun navigateDestination(travelCityList: List<TripDomesticTravelZone>)
        fun navigateSearchResult(searchRequest: TripDomesticListRequest)
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
        fun showNoDestinationError()
    }
}
