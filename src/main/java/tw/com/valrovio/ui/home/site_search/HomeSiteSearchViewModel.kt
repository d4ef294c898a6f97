/*
 * Drives a site search screen: the screen sends intents to handleIntent, which updates one state
 * flow (history, popular keywords, autocomplete lists, the typed query and the search field text)
 * and sends one-time effects for searches, link navigation, going back and analytics logging.
 * History comes synchronously from a history repository, while popular keywords and autocomplete
 * results come from another repository through coroutine helpers in BaseViewModel. Autocomplete
 * responses are turned into UI lists by the private extension functions at the end of the file.
 * Analytics effects are emitted before the search effect they describe, so the screen can log
 * before it navigates.
 */
package tw.com.valrovio.ui.home.site_search

import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchHistoryRepository
import tw.com.valrovio.repository.interfac1.home.IHomeSiteSearchRepository
import tw.com.valrovio.ui.home.site_search.result.ResultType
import tw.com.valrovio.api.response.home.HomeAutoCompleteSight
import tw.com.valrovio.api.response.home.HomeAutoCompleteResponse
import tw.com.valrovio.api.response.home.HomeAutoCompleteLocation
import tw.com.valrovio.api.response.home.HomeAutoCompleteHotel
import tw.com.valrovio.api.response.home.HomeAutoCompleteCity

class HomeSiteSearchViewModel @Inject constructor(
    private val homeSiteSearchRepository: IHomeSiteSearchRepository,
    private val homeSiteSearchHistoryRepository: IHomeSiteSearchHistoryRepository
) : BaseViewModel() {

    /**
     * The channel keeps an effect sent before the screen collects (the search of a keyword entry)
     * and hands each effect out once, so a recreated screen does not receive an earlier effect
     * again.
     */
    private val _effect = Channel<HomeSiteSearchContract.Effect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to only one collector, so the screen should collect this
     * flow from a single place.
     */
    val effect: Flow<HomeSiteSearchContract.Effect> = _effect.receiveAsFlow()

    /**
     * Every list starts empty; history and popular keywords fill in only after an Initialize
     * intent.
     */
    private val _state = MutableStateFlow(
        HomeSiteSearchContract.State(
            historyList = HomeSiteSearchHistoryModule(emptyList()),
            keywordList = HomeSiteSearchKeywordModule(emptyList()),
            autoCompleteListUiState = HomeAutoCompleteListUiState(emptyList(), emptyList(), emptyList(), emptyList())
        )
    )
    val state: StateFlow<HomeSiteSearchContract.State> = _state.asStateFlow()

    fun handleIntent(intent: HomeSiteSearchContract.Intent) {
        when (intent) {
            is HomeSiteSearchContract.Intent.Initialize -> initialize()
            is HomeSiteSearchContract.Intent.InitializeKeyword -> {
                // Setting searchFieldText lets later SearchKeywordForLinkType and SearchQuery
                // intents search for this keyword instead of the typed query.
                updateSearchFieldText(intent.keyword)
                enterQuery(intent.keyword)
                updateAutoComplete()
            }

            is HomeSiteSearchContract.Intent.SearchKeywordForLinkType -> searchKeywordForLinkType()
            is HomeSiteSearchContract.Intent.GoBack -> goBack()
            is HomeSiteSearchContract.Intent.EnterQuery -> {
                // Clearing searchFieldText makes searchQuery fall back to the typed query, and
                // makes searchKeywordForLinkType return without effect until a field text is set
                // again.
                clearSearchFieldText()
                enterQuery(intent.query)
                // Must run after enterQuery, because updateAutoComplete reads the query back from
                // state.value.
                updateAutoComplete()
            }

            is HomeSiteSearchContract.Intent.SearchQuery -> searchQuery()
            is HomeSiteSearchContract.Intent.OnHistoryClick -> {
                emitFirebaseLogEvent(
                    OtherEvent.APP_ALL_KEYWORD_SEARCH_CLICK_HISTORY,
                    buildParams("item_name" to intent.history)
                )
                searchHistory(intent.history)
            }

            is HomeSiteSearchContract.Intent.OnKeywordClick -> {
                emitFirebaseLogEvent(
                    OtherEvent.APP_ALL_KEYWORD_SEARCH_CLICK_POP_SUGGESTION,
                    buildParams("item_name" to intent.itemText)
                )
                searchKeyword(intent.linkType, intent.linkValue, intent.itemText)
            }

            is HomeSiteSearchContract.Intent.SearchAutoComplete -> {
                emitFirebaseLogEvent(
                    OtherEvent.APP_ALL_KEYWORD_SEARCH_CLICK_AUTO_TEXT,
                    buildParams("item_name" to intent.item.name)
                )
                searchAutoComplete(intent.item)
            }

            is HomeSiteSearchContract.Intent.ClearHistory -> {
                clearHistory()
                // Reloading right after clear makes historyList show what the repository now holds
                // rather than the old entries.
                loadHistory()
            }
        }
    }

    private fun initialize() {
        loadHistory()
        loadKeyword()
    }

    private fun updateSearchFieldText(keyword: String) {
        _state.update { it.copy(searchFieldText = keyword) }
    }

    private fun clearSearchFieldText() {
        _state.update { it.copy(searchFieldText = null) }
    }

    private fun clearHistory() {
        homeSiteSearchHistoryRepository.clear()
    }

    /**
     * The repository is read inside the update lambda, and MutableStateFlow.update reruns that
     * lambda if the state changes concurrently, so getHistory may be called more than once.
     */
    private fun loadHistory() {
        _state.update {
            it.copy(historyList = it.historyList.copy(keywordList = homeSiteSearchHistoryRepository.getHistory()))
        }
    }

    /**
     * On success, each popular keyword becomes an item whose linkValue is taken from the
     * response's linkParams; the code shown changes no state when the request fails.
     */
    private fun loadKeyword() {
        launchWithLoading {
            homeSiteSearchRepository.getPopularSearchForSite()
        }.success { response ->
            _state.update {
                it.copy(keywordList = it.keywordList.copy(keywordList = response.keywordList.map { keyword ->
                    HomeSiteSearchKeywordItem(
                        linkType = keyword.linkType,
                        linkValue = keyword.linkParams,
                        itemText = keyword.itemText
                    )
                }))
            }
        }
    }

    private fun enterQuery(query: String) {
        _state.update { it.copy(query = query) }
    }

    /**
     * A blank query such as "   " clears the suggestion lists without sending a request.
     */
    private fun updateAutoComplete() {
        val query = state.value.query
        if (query.isBlank()) {
            clearAutoCompleteList()
            return
        }
        loadAutoComplete(query)
    }

    private fun clearAutoCompleteList() {
        _state.update { it.copy(autoCompleteListUiState = emptyAutoCompleteList()) }
    }

    /**
     * A response is applied only if the query has not changed since the request: if "ta" is sent
     * and the user then types "tai", a late reply for "ta" is dropped, so it cannot overwrite the
     * suggestions for "tai".
     */
    private fun loadAutoComplete(query: String) {
        launchWithTransparentLoading {
            homeSiteSearchRepository.autoCompleteForQuery(query)
        }.success { response ->
            _state.update { if (it.query == query) it.copy(autoCompleteListUiState = response.toUiState()) else it }
        }
    }

    /**
     * The field text is used as both the bar text and the search keyword.
     */
    private fun searchKeywordForLinkType() {
        val keyword = state.value.searchFieldText ?: return
        emitEffect(HomeSiteSearchContract.Effect.Search(keyword, keyword))
    }

    /**
     * The field text wins over the typed query. A blank text is neither logged nor saved to
     * history, yet a Search effect is still emitted for it, and the text is also written back as
     * the field text.
     */
    private fun searchQuery() {
        val searchText = state.value.searchFieldText ?: state.value.query
        if (searchText.isNotBlank()) {
            emitFirebaseLogEvent(
                OtherEvent.APP_HOME_KEYWORD,
                buildParams(HOME_KEYWORD_TD_CONTENT to searchText)
            )
        }
        saveHistory(searchText)
        updateSearchFieldText(searchText)
        emitEffect(HomeSiteSearchContract.Effect.Search(searchText, searchText))
    }

    /**
     * Unlike searchQuery, this sets the field text and searches without writing to history or
     * logging a keyword event.
     */
    private fun searchHistory(keyword: String) {
        updateSearchFieldText(keyword)
        emitEffect(HomeSiteSearchContract.Effect.Search(keyword, keyword))
    }

    /**
     * Only a link type equal to HOME_SITE_SEARCH_SEARCH_RESULT_LINK_TYPE turns into an in-screen
     * search for itemText, routed through the field text. Any other type is handed to the screen
     * as a link with its value.
     */
    private fun searchKeyword(linkType: String, linkValue: String, itemText: String) {
        if (linkType == HOME_SITE_SEARCH_SEARCH_RESULT_LINK_TYPE) {
            updateSearchFieldText(itemText)
            searchKeywordForLinkType()
        } else {
            emitEffect(HomeSiteSearchContract.Effect.NavigateLink(linkType, linkValue))
        }
    }

    private fun saveHistory(keyword: String) {
        if (keyword.isBlank()) return

        homeSiteSearchHistoryRepository.save(keyword)
        // History is reloaded after each save so that historyList matches the repository.
        loadHistory()
    }

    /**
     * The result type is HOTEL only for hotel items and TOUR_GROUP for all the others. Every
     * branch sends an empty keyword and the item's code as cityCode. Location and hotel numbers
     * are parsed to Int, and a non-numeric value such as "12a" becomes 0. The when is an
     * expression, so it must cover every autocomplete type.
     */
    private fun searchAutoComplete(item: HomeAutoCompleteClickItem) {
        val number = item.code
        val resultType = if (item.type == HomeAutoCompleteType.HOTEL) {
            ResultType.HOTEL
        } else {
            ResultType.TOUR_GROUP
        }
        val search = when (item.type) {
            HomeAutoCompleteType.SIGHT -> HomeSiteSearchContract.Effect.Search(
                barSearchText = item.name,
                keyword = "",
                cityCode = number,
                sightNo = item.sightNoList,
                resultType = resultType
            )

            HomeAutoCompleteType.CITY -> HomeSiteSearchContract.Effect.Search(
                barSearchText = item.name,
                keyword = "",
                cityCode = number,
                resultType = resultType
            )

            HomeAutoCompleteType.LOCATION -> HomeSiteSearchContract.Effect.Search(
                barSearchText = item.name,
                keyword = "",
                cityCode = number,
                locationNo = item.number.toIntOrNull() ?: 0,
                resultType = resultType
            )


            HomeAutoCompleteType.HOTEL -> HomeSiteSearchContract.Effect.Search(
                barSearchText = item.name,
                keyword = "",
                cityCode = number,
                hotelNo = item.number.toIntOrNull() ?: 0,
                resultType = resultType
            )
        }

        emitEffect(search)
    }

    private fun goBack() {
        emitEffect(HomeSiteSearchContract.Effect.NavigateBack)
    }

    private fun emitEffect(effect: HomeSiteSearchContract.Effect) {
        // Sending happens in a launched coroutine; the buffered channel keeps the send from
        // waiting on a collector until the buffer is full.
        launch { _effect.send(effect) }
    }

    /**
     * Logging is sent as an effect so the screen performs it.
     */
    private fun emitFirebaseLogEvent(
        eventName: OtherEvent,
        params: Map<String, String> = emptyMap()
    ) {
        emitEffect(
            HomeSiteSearchContract.Effect.SetFirebaseLogEvent(
                eventName = eventName,
                params = params
            )
        )
    }

    private fun buildParams(vararg items: Pair<String, String?>): Map<String, String> {
        // Pairs with a null or empty value are dropped: ("item_name" to "") gives an empty map, so
        // the event is logged without that key.
        return items.mapNotNull { (key, value) -> value?.takeIf { it.isNotEmpty() }?.let { key to it } }
            .toMap()
    }

    companion object {
        /**
         * Key for the searched text in the APP_HOME_KEYWORD event.
         */
        private const val HOME_KEYWORD_TD_CONTENT = "TD_content"

        /**
         * Compared against a popular keyword's linkType in searchKeyword.
         */
        private const val HOME_SITE_SEARCH_SEARCH_RESULT_LINK_TYPE = "100"
    }
}


/**
 * Used when the query is blank, so no suggestion lists are left over from an earlier query.
 */
private fun emptyAutoCompleteList(): HomeAutoCompleteListUiState = HomeAutoCompleteListUiState(
    sight = emptyList(),
    city = emptyList(),
    location = emptyList(),
    hotel = emptyList(),
)

/**
 * A null list in the response becomes an empty list, so the UI always gets four non-null lists.
 */
private fun HomeAutoCompleteResponse.toUiState(): HomeAutoCompleteListUiState =
    HomeAutoCompleteListUiState(
        sight = sightList?.map { it.toItem() } ?: emptyList(),
        city = cityList?.map { it.toItem() } ?: emptyList(),
        location = locationList?.map { it.toItem() } ?: emptyList(),
        hotel = hotelList?.map { it.toItem() } ?: emptyList(),
    )

/**
 * Each mapper copies the title, the city code and the type's own number field unchanged into its
 * UI model.
 */
private fun HomeAutoCompleteSight.toItem(): HomeAutoCompleteSightUi =
    HomeAutoCompleteSightUi(
        title = title,
        sightNo = sightNo,
        cityCode = cityCode,
    )

private fun HomeAutoCompleteCity.toItem(): HomeAutoCompleteCityUi =
    HomeAutoCompleteCityUi(
        title = title,
        cityCode = cityCode,
    )

private fun HomeAutoCompleteLocation.toItem(): HomeAutoCompleteLocationUi =
    HomeAutoCompleteLocationUi(
        title = title,
        cityCode = cityCode,
        locationNo = locationNo,
    )

private fun HomeAutoCompleteHotel.toItem(): HomeAutoCompleteHotelUi =
    HomeAutoCompleteHotelUi(
        title = title,
        cityCode = cityCode,
        hotelNo = hotelNo,
    )
