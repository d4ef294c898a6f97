package tw.com.valrovio.ui.ticket.home

import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.ticket.city.popular.TicketPopularCityFragment

/**
 * MVI contract of the ticket home: [TicketHomeScreen] sends [Intent]s to [TicketHomeViewModel],
 * which keeps one [State] and sends one-off [Effect]s that [TicketHomeActivity] turns into
 * navigation and analytics through its [Delegate].
 */
interface TicketHomeContract {

    /**
     * @property isInitialLoading the loading screen stays until the home modules first arrive.
     * @property history recent searches, null when there are none (the section is then hidden).
     * @property companyText the company footer text, empty when there is none.
     */
    data class State(
        val isInitialLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val modules: List<HomeModuleUiState> = emptyList(),
        val history: List<TicketHistory>? = null,
        val cartCount: Int = 0,
        val companyText: String = "",
    )

    sealed interface Intent {
        data object Initialize : Intent
        data object Refresh : Intent
        data object UpdateCartCount : Intent
        data object UpdateHistory : Intent
        data object GoBack : Intent
        data object OpenSearch : Intent
        data object OpenAllPopular : Intent
        data object ClearHistory : Intent
        data class OpenShoppingCart(val count: String) : Intent
        data class OnHistoryClick(val linkParams: String, val linkType: String) : Intent

        /** A module link; the fields besides the link are what [gaType]'s event logs. */
        data class GoToLink(
            val groupName: String,
            val moduleText: String,
            val itemText: String,
            val linkParams: String,
            val linkType: String,
            val itemRemark: String,
            val groupId: String,
            val gaType: TicketHomeLinkGaType,
        ) : Intent
    }

    sealed interface Effect {
        data object NavigateBack : Effect
        data object NavigateToSearch : Effect
        data object SetFirebaseEventWhenViewHome : Effect
        data object SetFirebaseEventWhenSearchClick : Effect

        /** [cityUiState] is null when the home has no popular module. */
        data class NavigateToAllPopular(val cityUiState: TicketPopularCityFragment.UiState?) : Effect
        data class NavigateToShoppingCart(val cartItemCount: String) : Effect
        data class NavigateLink(val linkParams: String, val linkType: String) : Effect

        /** [source] tells the opened screen the link came from the recent searches. */
        data class NavigateHistory(val linkParams: String, val linkType: String, val source: String) : Effect
        data class SetFirebaseEventWhenCartClick(val count: String) : Effect
        data class LogFirebaseEvent(val eventName: OtherEvent, val params: Map<String, String>) : Effect
    }

    /** What the activity does for the effects: navigation and analytics. */
    interface Delegate {
        fun navigateBack()
        fun navigateToSearch()
        fun navigateToAllPopular(cityUiState: TicketPopularCityFragment.UiState?)
        fun navigateToShoppingCart(cartItemCount: String)
        fun navigateLink(linkParams: String, linkType: String)
        fun navigateHistory(linkParams: String, linkType: String, source: String)
        fun setFirebaseEventWhenViewHome()
        fun setFirebaseEventWhenSearchClick()
        fun setFirebaseEventWhenCartClick(count: String)
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
    }
}
