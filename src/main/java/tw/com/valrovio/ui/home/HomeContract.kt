/*
 * Declares the data contract for a home screen: an immutable State snapshot, the user Intents that
 * are fed in, and the one-off Effects that come out. Each Effect variant matches one Delegate
 * method with the same parameters, so a consumer can carry out effects by forwarding each one to a
 * Delegate. ProductCategory is the closed set of product kinds shared by the GoToProduct intent
 * and the NavigateProduct effect.
 */
package tw.com.valrovio.ui.home

import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent

interface HomeContract {
    /**
     * The defaults describe the first frame: no modules, initial loading on and refreshing off,
     * with coinsNo and companyText empty.
     */
    data class State(
        val modules: List<HomeModuleUiState> = emptyList(),
        val isInitialLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val isShowSpecial: Boolean = true,
        val isCanShowAdSpecial: Boolean = true,
        val coinsNo: String = "",
        val companyText: String = ""
    )

    sealed interface Intent {
        object Initialize : Intent
        object Refresh : Intent
        object RefreshCoins : Intent
        object GoFavorite : Intent
        object GoColaCoin : Intent
        object GoSiteSearch : Intent
        data class DismissSpecial(val isChecked: Boolean) : Intent
        /**
         * groupId defaults to an empty string, so callers may omit it, while every other field
         * must be given.
         */
        data class GoToLink(
            val groupName: String,
            val moduleText: String,
            val itemText: String,
            val linkParams: String,
            val linkType: String,
            val itemRemark: String,
            val picUrl: String,
            val groupId: String = ""
        ) : Intent

        data class GoToProduct(
            val type: ProductCategory,
            val displayText: String
        ) : Intent
    }

    sealed interface Effect {
        object NavigateFavorite : Effect
        object NavigateColaCoin : Effect
        object NavigateSiteSearch : Effect
        data class NavigateLink(
            val linkParams: String,
            val linkType: String,
            val picUrl: String
        ) : Effect

        data class NavigateProduct(
            val type: ProductCategory
        ) : Effect

        data class LogFirebaseEvent(
            val eventName: OtherEvent,
            val params: Map<String, String>
        ) : Effect
    }

    interface Delegate {
        fun navigateFavorite()
        fun navigateColaCoin()
        fun navigateSiteSearch()
        fun navigateLink(linkParams: String, linkType: String, picUrl: String)
        fun navigateProduct(type: ProductCategory)
        fun logFirebaseEvent(eventName: OtherEvent, params: Map<String, String>)
    }

    /**
     * Sealed with five objects, so a `when` over ProductCategory is exhaustive without an else
     * branch, and adding a kind makes each such `when` fail to compile until it handles the new
     * kind.
     */
    sealed interface ProductCategory {
        object Mp : ProductCategory
        object Ticket : ProductCategory
        object Hotel : ProductCategory
        object TripDomestic : ProductCategory
        object TourGroup : ProductCategory
    }
}
