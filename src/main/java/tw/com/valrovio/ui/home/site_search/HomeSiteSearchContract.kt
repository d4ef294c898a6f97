/*
 * Defines the home site search screen's contract: Intent values model user actions, State holds
 * history, keyword and autocomplete modules plus query text, and Effect values are one-off
 * outputs. Each Effect subtype has the same fields as one Delegate method's parameters.
 */
package tw.com.valrovio.ui.home.site_search

import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.home.site_search.result.ResultType

interface HomeSiteSearchContract {
    interface Effect {
        object NavigateBack : Effect

        data class NavigateLink(
            val linkType: String,
            val linkValue: String,
        ) : Effect

        /**
         * Only barSearchText and keyword are required; the rest default to empty or zero values
         * and ResultType.TOUR_GROUP.
         */
        data class Search(val barSearchText: String, val keyword: String, val cityCode: String = "", val locationNo: Int = 0, val hotelNo: Int = 0, val sightNo: List<String> = listOf(), val resultType: ResultType = ResultType.TOUR_GROUP) : Effect

        data class SetFirebaseLogEvent(
            val eventName: OtherEvent,
            val params: Map<String, String>,
        ) : Effect
    }

    /**
     * query is non-null and defaults to an empty string, while searchFieldText is nullable and
     * starts as null.
     */
    data class State(
        val historyList: HomeSiteSearchHistoryModule,
        val keywordList: HomeSiteSearchKeywordModule,
        val query: String = "",
        val searchFieldText: String? = null,
        val autoCompleteListUiState: HomeAutoCompleteListUiState,
    )

    sealed interface Intent {
        object GoBack : Intent

        object ClearHistory : Intent

        data class OnHistoryClick(val history: String) : Intent

        object Initialize : Intent

        data class InitializeKeyword(val keyword: String) : Intent

        /**
         * Carries the same link pair as NavigateLink, plus the item's text.
         */
        data class OnKeywordClick(
            val linkType: String,
            val linkValue: String,
            val itemText: String,
        ) : Intent

        object SearchKeywordForLinkType : Intent

        data class EnterQuery(val query: String) : Intent

        object SearchQuery : Intent

        data class SearchAutoComplete(val item: HomeAutoCompleteClickItem) : Intent
    }

    /**
     * submitSearch matches Search, navigateBack matches NavigateBack, navigateLink matches
     * NavigateLink, and setFirebaseLogEvent matches SetFirebaseLogEvent.
     */
    interface Delegate {
        fun submitSearch(
            barSearchText: String,
            keyword: String,
            cityCode: String,
            locationNo: Int,
            hotelNo: Int,
            sightNo: List<String>,
            resultType: ResultType
        )

        fun navigateBack()

        fun navigateLink(linkType: String, linkValue: String)

        fun setFirebaseLogEvent(eventName: OtherEvent, params: Map<String, String>)
    }
}
