/*
 * Declares the contract for a site-search result screen in an intent/state/effect style. The view
 * sends Intent values, State holds the search parameters, tabs, product tags, sort options,
 * product cards and filter state, and Effect values describe one-off actions. Each Effect has a
 * Delegate method with a matching name and the same parameters. Only declarations live here, with
 * no behaviour.
 */
package tw.com.valrovio.ui.home.site_search.result

import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterItem
import tw.com.valrovio.ui.home.site_search.result.filter.HomeSiteSearchResultFilterUiState

interface HomeSiteSearchResultContract {

    /**
     * Every field has a default except filterUiState, so each State construction must supply a
     * filter state. As a data class, it is meant to be changed by copying.
     */
    data class State(
        // 回應
        val remark: String = "",
        val searchAmount: Int = 0,
        // 搜尋參數(來源備份)
        val barSearchText: String = "",
        val keyword: String = "",
        val cityCode: String = "",
        val locationNo: Int = 0,
        val hotelNo: Int = 0,
        val sightNo: List<String> = listOf(),
        // MP 搜尋結果
        val mpPreviousSearchDeparture: String = "",
        val airTicketCode: String = "",
        // 標籤
        val tabs: List<String> = listOf(),
        val selectedTab: String = "",
        val isMpTab: Boolean = false,
        val productTags: List<ProductTagUiState> = listOf(),
        val selectedProductTagKey: String = "",
        val isProductTagsExpanded: Boolean = false,
        // 排序
        val sortTitles: List<String> = listOf(),
        val selectedSort: String = "",
        val isSortBottomSheetVisible: Boolean = false,
        // 產品列表
        val productList: List<HomeSiteSearchResultCardUiState> = listOf(),
        // 篩選
        val filterUiState: HomeSiteSearchResultFilterUiState,
    )

    sealed interface Intent {
        /**
         * Carries the same search parameters that State keeps as its source backup, plus
         * resultType, which State has no field for.
         */
        data class Initialize(
            val barSearchText: String,
            val keyword: String,
            val cityCode: String,
            val locationNo: Int,
            val hotelNo: Int,
            val sightNo: List<String>,
            val resultType: ResultType,
        ) : Intent

        data class ToggleProductTags(val isExpanded: Boolean) : Intent
        data class SelectProductTag(val tagKey: String) : Intent
        data class SelectSort(val sort: String) : Intent
        data class SelectTab(val tab: String) : Intent
        data class ToggleSortBottomSheetVisible(val isVisible: Boolean) : Intent
        data class OnCardClick(val linkType: String, val linkValue: String) : Intent
        /**
         * Adding identifies the item by linkValue, while removing uses traceNo, so both values
         * must be available for a card to be toggled both ways.
         */
        data class AddFavorite(val index: Int, val linkValue: String) : Intent
        data class RemoveFavorite(val index: Int, val traceNo: String) : Intent
        /**
         * These objects carry no data and act purely as signals.
         */
        object OnMpSearchClick : Intent
        object GoBack : Intent
        object ChangeKeyword : Intent
        /**
         * Delivers the confirmed filter choices together with the chosen minimum and maximum
         * price.
         */
        data class OnFilterConfirmClick(
            val selectedFilters: List<HomeSiteSearchResultFilterItem>,
            val selectedMinPrice: Int,
            val selectedMaxPrice: Int
        ) : Intent
    }

    sealed interface Effect {
        data class NavigateCardDetail(val linkType: String, val linkValue: String) : Effect
        data class NavigateMpHome(val airTicketCode: String) : Effect
        object NavigateBack : Effect
        object AddFavoriteSuccess : Effect
        object RemoveFavoriteSuccess : Effect
        object ChangeKeyword : Effect
        /**
         * Pairs an OtherEvent with an item name.
         */
        data class SetFirebaseLogEvent(val eventName: OtherEvent, val itemName: String) : Effect
    }

    /**
     * Defines the one-off actions a host implements, one per Effect type.
     */
    interface Delegate {
        fun navigateCardDetail(linkType: String, linkValue: String)
        fun navigateMpHome(airTicketCode: String)
        fun navigateBack()
        fun addFavoriteSuccess()
        fun removeFavoriteSuccess()
        fun changeKeyword()
        fun setFirebaseLogEvent(eventName: OtherEvent, itemName: String)
    }
}
