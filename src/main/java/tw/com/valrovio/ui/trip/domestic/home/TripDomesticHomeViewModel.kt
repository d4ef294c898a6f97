/*
 * Backs the domestic trip home screen: intents from handleIntent become either updates to a
 * StateFlow of screen state or one-off effects on a SharedFlow (navigation, calendar, error,
 * analytics logging). Initialize loads home modules, search options, recent searches and company
 * text, and keeps the initial loading flag up until the first two loads finish and a minimum time
 * has passed. The search options response is cached in searchInitResponse and acts as the lookup
 * table for bottom-sheet lists, for turning a picked index into display text, and for turning
 * display text into codes when a search request is built. Form searches and history searches are
 * saved to the recent-search manager, and the history list is reloaded before navigating, while
 * deep links build a request straight from query parameters.
 */
package tw.com.valrovio.ui.trip.domestic.home

import android.net.Uri
import android.os.SystemClock
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.home.HomeInitModuleData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IFooterRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository
import tw.com.valrovio.repository.interfac1.trip.domestic.ITripDomesticHomeRepository
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState
import tw.com.valrovio.ui.component.ad.HomeAdUiStateMapper

/**
 * All remote data comes from the three injected repositories; recent searches come from a locally
 * created manager.
 */
class TripDomesticHomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val footerRepository: IFooterRepository,
    private val tripDomesticHomeRepository: ITripDomesticHomeRepository,
) : BaseViewModel() {

    /**
     * NO_LIMIT is the default for departure, travel days and HSR type, and the fallback text when
     * an index cannot be resolved for lack of a response; PRODUCT_TYPE_HOME and
     * COMPANY_TYPE_TRIP_DOMESTIC are the keys sent to the home and footer repositories.
     */
    companion object {
        private const val TAIWAN = "台灣"
        private const val NO_LIMIT = "不限"
        private const val PRODUCT_TYPE_HOME = "DTNew"
        private const val COMPANY_TYPE_TRIP_DOMESTIC = "自由行"
        private const val DEPARTURE_BOTTOM_SHEET_TITLE = "出發地"
        private const val TRAVEL_TYPE_BOTTOM_SHEET_TITLE = "旅遊天數"
        private const val HSR_TYPE_BOTTOM_SHEET_TITLE = "型態"
        /**
         * Floor for how long the initial loading stays visible, measured from startInitialLoad: if
         * both tasks finish after 300 ms, the flag is cleared 700 ms later.
         */
        private const val MIN_INITIAL_LOADING_MILLIS = 1000L
    }

    /**
     * Keys of the analytics parameter map; buildParams leaves out any key whose value is null or
     * empty, so the event may carry only some of them.
     */
    private object TripDomesticGa4Param {
        const val SEARCH_TYPE = "search_type"
        const val SEARCH_TOURIST_COUNTRY = "search_tourist_country"
        const val SEARCH_TOURIST_AREA = "search_tourist_area"
        const val SEARCH_ARRIVE = "search_arrive"
        const val SEARCH_DATE = "search_date"
        const val SEARCH_DAY = "search_day"
        const val SEARCH_OTHER = "search_other"
        const val TD_CONTENT = "TD_content"
        const val TD_CATEGORY = "TD_category"
        const val TD_LOCATION = "TD_location"
    }

    /**
     * Destination starts empty, which makes search() refuse until one is picked; startDate starts
     * empty until the search options response seeds it.
     */
    private val _state = MutableStateFlow(
        TripDomesticHomeContract.State(
            searchUiState = TripDomesticHomeSearchUiState(
                type = TripDomesticType.DOMESTIC,
                departurePlace = NO_LIMIT,
                destination = "",
                startDate = "",
                travelDays = NO_LIMIT,
                hsrType = NO_LIMIT,
            ),
        ),
    )
    val state: StateFlow<TripDomesticHomeContract.State> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, so
     * navigation and logging effects only reach a UI that is collecting at that moment.
     */
    private val _effect = MutableSharedFlow<TripDomesticHomeContract.Effect>()
    val effect: SharedFlow<TripDomesticHomeContract.Effect> = _effect.asSharedFlow()

    private val recentSearchDataManager = TripDomesticRecentSearchManager()

    /**
     * Null until the search options load or a refresh succeeds; every lookup below then falls back
     * to an empty list, an empty code, NO_LIMIT, or does nothing.
     */
    private var searchInitResponse: TripDomesticSearchResponse? = null

    /**
     * Bookkeeping for the one-time initial loading: pending stays true until the counter first
     * reaches zero and is never set back, so the loading phase can happen only once per view
     * model.
     */
    private var isInitialLoadPending = true
    private var initialLoadRemaining = 0
    private var initialLoadStartTime = 0L

    /**
     * Used as an expression without an else branch, so the compiler requires every Intent case to
     * be covered; a new Intent type will not compile until it gets a branch here.
     */
    fun handleIntent(intent: TripDomesticHomeContract.Intent): Unit = when (intent) {
        TripDomesticHomeContract.Intent.Initialize -> initialize()
        TripDomesticHomeContract.Intent.Refresh -> refresh()
        is TripDomesticHomeContract.Intent.HandleDeepLink -> handleDeepLink(intent.uri)
        TripDomesticHomeContract.Intent.GoBack -> goBack()
        TripDomesticHomeContract.Intent.GoFavorite -> goFavorite()
        TripDomesticHomeContract.Intent.GoSearchKeyword -> goSearchKeyword()
        is TripDomesticHomeContract.Intent.UpdateSearchTabType -> updateSearchTabType(intent.type)
        TripDomesticHomeContract.Intent.SelectDeparture -> selectDeparture()
        TripDomesticHomeContract.Intent.SelectDestination -> selectDestination()
        TripDomesticHomeContract.Intent.SelectDate -> selectDate()
        TripDomesticHomeContract.Intent.SelectTravelDays -> selectTravelDays()
        TripDomesticHomeContract.Intent.SelectHsrType -> selectHsrType()
        is TripDomesticHomeContract.Intent.GoToLink -> {
            goToLink(intent.linkParams, intent.linkType)
            logLinkEvent(intent)
        }
        TripDomesticHomeContract.Intent.Search -> search()
        is TripDomesticHomeContract.Intent.SearchHistory -> searchHistory(intent.searchHistory)
        TripDomesticHomeContract.Intent.ClearHistory -> clearHistory()
        is TripDomesticHomeContract.Intent.SelectedDeparture -> selectedDeparture(intent.index)
        is TripDomesticHomeContract.Intent.SelectedDestination -> selectedDestination(intent.destinationOption)
        is TripDomesticHomeContract.Intent.SelectedDate -> selectedDate(intent.startDate)
        is TripDomesticHomeContract.Intent.SelectedTravelDays -> {
            selectedTravelDays(intent.index)
        }

        is TripDomesticHomeContract.Intent.SelectedHsrType -> selectedHsrType(intent.index)
        TripDomesticHomeContract.Intent.DismissDepartureBottomSheet -> dismissDepartureBottomSheet()
        TripDomesticHomeContract.Intent.DismissTravelDaysBottomSheet -> dismissTravelDaysBottomSheet()
        TripDomesticHomeContract.Intent.DismissHsrTypeBottomSheet -> dismissHsrTypeBottomSheet()
    }

    /**
     * The count of 2 matches the two loaders that call finishInitialLoadTask; recent search is
     * read synchronously and company data does not count, so changing which loaders report back
     * means changing this number. Calling it again while loading is in progress re-runs the
     * loaders but does not re-arm the counter.
     */
    private fun initialize() {
        startInitialLoad(taskCount = 2)
        getTripDomesticHomeInit()
        getTripDomesticSearchInit()
        getTripDomesticRecentSearch()
        getCompanyData()
    }

    private fun refresh() {
        // Ignores a refresh while one is running, so overlapping pulls cannot interleave their
        // state writes.
        if (state.value.isRefreshing) {
            return
        }
        // History is local and reloaded synchronously, before the flag is set and outside the
        // coroutine.
        getTripDomesticRecentSearch()
        _state.update { it.copy(isRefreshing = true) }
        launch {
            try {
                // The three requests run one after another in a single coroutine; if any throws,
                // none of the results is written to state.
                val homeResponse = homeRepository.getHomeInit(PRODUCT_TYPE_HOME)
                val searchResponse = tripDomesticHomeRepository.getTripDomesticSearchData()
                val companyResponse = footerRepository.getColaCompanyData(COMPANY_TYPE_TRIP_DOMESTIC)
                // Only caches the response; unlike getTripDomesticSearchInit it does not reset
                // startDate, so the user's chosen date survives a refresh. A null msg here clears
                // the company text to empty.
                searchInitResponse = searchResponse
                _state.update {
                    it.copy(
                        modules = mapHomeModules(homeResponse.moduleDataList),
                        companyText = companyResponse.msg.orEmpty(),
                    )
                }
            } finally {
                // Runs even when a request throws, so a failed refresh never leaves the next one
                // blocked.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    private fun getTripDomesticHomeInit() {
        launch {
            homeRepository.getHomeInit(PRODUCT_TYPE_HOME)
        }.success { response ->
            _state.update {
                it.copy(
                    modules = mapHomeModules(response.moduleDataList),
                )
            }
        }.finally {
            // The task is counted down in the chained finally callback, so the loading flag can
            // clear only if that callback runs for failed requests as well as successful ones.
            finishInitialLoadTask()
        }
    }

    private fun getTripDomesticRecentSearch() {
        val historyList = recentSearchDataManager
            .getTripDomesticRecentSearch()
            .toHistoryUiStateList()
        // An empty history is stored as null
        _state.update {
            it.copy(historySearchList = historyList.ifEmpty { null })
        }
    }

    private fun getTripDomesticSearchInit() {
        launch {
            tripDomesticHomeRepository.getTripDomesticSearchData()
        }.success { response ->
            searchInitResponse = response
            // Overwrites startDate with the start of the allowed range each time this load
            // succeeds.
            _state.update {
                it.copy(
                    searchUiState = it.searchUiState.copy(
                        startDate = response.departureDateRange.startDate,
                    ),
                )
            }
        }.finally {
            finishInitialLoadTask()
        }
    }

    /**
     * Not part of the initial loading count; a null msg leaves any existing company text
     * unchanged.
     */
    private fun getCompanyData() {
        launch {
            footerRepository.getColaCompanyData(COMPANY_TYPE_TRIP_DOMESTIC)
        }.success { response ->
            response.msg?.let { msg ->
                _state.update { it.copy(companyText = msg) }
            }
        }
    }

    /**
     * Only the tab changes; departure, destination, days and HSR type are kept across tabs, and
     * HSR type is reported to analytics only while the tab is THSR.
     */
    private fun updateSearchTabType(type: TripDomesticType) {
        _state.update {
            it.copy(searchUiState = it.searchUiState.copy(type = type))
        }
    }

    private fun startInitialLoad(taskCount: Int) {
        // Arms the counter only once: after loading has finished, or while tasks are still
        // outstanding, a second call changes nothing.
        if (!isInitialLoadPending || initialLoadRemaining > 0) {
            return
        }
        initialLoadRemaining = taskCount
        initialLoadStartTime = SystemClock.elapsedRealtime()
    }

    // Hides the initial loading once all tasks are done, keeping it visible for a minimum time
    private fun finishInitialLoadTask() {
        // Trace with taskCount 2 started at 0 ms: the first finish drops the count to 1 and
        // returns; the second at 400 ms drops it to 0, clears pending, and computes 1000 - 400 =
        // 600 ms of extra wait.
        if (!isInitialLoadPending) {
            return
        }
        if (initialLoadRemaining > 0) {
            initialLoadRemaining--
        } else {
            // Reached when nothing is armed, e.g. a finish before startInitialLoad, so the counter
            // never goes negative.
            return
        }
        if (initialLoadRemaining > 0) {
            return
        }
        // Cleared before any delay, so finishes arriving during the wait return at the first
        // check.
        isInitialLoadPending = false
        val elapsedMillis = SystemClock.elapsedRealtime() - initialLoadStartTime
        val remainingMillis = MIN_INITIAL_LOADING_MILLIS - elapsedMillis
        if (remainingMillis <= 0L) {
            _state.update { it.copy(isInitialLoading = false) }
            return
        }
        // Keeps the loading visible for the rest of the minimum time; with an elapsed time of 1500
        // ms the branch above hides it at once instead.
        launch {
            delay(remainingMillis)
            _state.update { it.copy(isInitialLoading = false) }
        }
    }

    private fun selectDeparture() {
        val currentDeparture = state.value.searchUiState.departurePlace
        // Preselects the option whose text equals the current departure; indexOfFirst gives -1
        // when the text is absent (for example the NO_LIMIT default not being an option), which
        // becomes null, meaning nothing is highlighted.
        val selectedIndex = searchInitResponse?.departureCityList
            ?.indexOfFirst { it.optionText == currentDeparture }
            ?.takeIf { it >= 0 }
        // Without a loaded response the sheet still opens, but with an empty list.
        val departureOptions = searchInitResponse?.departureCityList?.map { it.optionText } ?: emptyList()
        _state.update {
            it.copy(
                isShowDepartureBottomSheet = true,
                departureBottomSheetUiState = BottomSelectorUiState(
                    title = DEPARTURE_BOTTOM_SHEET_TITLE,
                    selectedIndex = selectedIndex,
                    itemList = departureOptions,
                ),
            )
        }
    }

    /**
     * Hands over the whole city list; the chosen zone comes back through the SelectedDestination
     * intent.
     */
    private fun selectDestination() {
        val travelCityList = searchInitResponse?.travelCityList ?: emptyList()
        emitEffect(TripDomesticHomeContract.Effect.NavigateDestination(travelCityList))
    }

    private fun selectDate() {
        // Before the search options arrive there is no range, so the calendar simply does not
        // open.
        val dateRange = searchInitResponse?.departureDateRange ?: return
        emitEffect(
            TripDomesticHomeContract.Effect.ShowCalendar(
                dateRange = dateRange,
                startDate = state.value.searchUiState.startDate,
            ),
        )
    }

    /**
     * Same preselection rule as the departure sheet, matching the stored travel-days text against
     * the response list.
     */
    private fun selectTravelDays() {
        val currentDays = state.value.searchUiState.travelDays
        val selectedIndex = searchInitResponse?.travelDaysList
            ?.indexOfFirst { it.optionText == currentDays }
            ?.takeIf { it >= 0 }
        val travelDaysOptions = searchInitResponse?.travelDaysList?.map { it.optionText } ?: emptyList()
        _state.update {
            it.copy(
                isShowTravelDaysBottomSheet = true,
                travelDaysBottomSheetUiState = BottomSelectorUiState(
                    title = TRAVEL_TYPE_BOTTOM_SHEET_TITLE,
                    selectedIndex = selectedIndex,
                    itemList = travelDaysOptions,
                ),
            )
        }
    }

    /**
     * Same preselection rule again, against the HSR attribute list.
     */
    private fun selectHsrType() {
        val currentHsrType = state.value.searchUiState.hsrType
        val selectedIndex = searchInitResponse?.hsrAttributeList
            ?.indexOfFirst { it.optionText == currentHsrType }
            ?.takeIf { it >= 0 }
        val hsrAttributeOptions = searchInitResponse?.hsrAttributeList?.map { it.optionText } ?: emptyList()
        _state.update {
            it.copy(
                isShowHsrTypeBottomSheet = true,
                hsrTypeBottomSheetUiState = BottomSelectorUiState(
                    title = HSR_TYPE_BOTTOM_SHEET_TITLE,
                    selectedIndex = selectedIndex,
                    itemList = hsrAttributeOptions,
                ),
            )
        }
    }

    private fun goToLink(linkParams: String, linkType: String) {
        emitEffect(
            TripDomesticHomeContract.Effect.NavigateLink(
                linkParams = linkParams,
                linkType = linkType,
            ),
        )
    }

    private fun logLinkEvent(intent: TripDomesticHomeContract.Intent.GoToLink) {
        // Falls back to itemRemark when itemText is empty; if both are empty, buildParams drops
        // the content key.
        val content = intent.itemText.ifEmpty { intent.itemRemark }
        val eventName = when (intent.gaType) {
            TripDomesticHomeLinkGaType.T_BANNER -> OtherEvent.APP_TRIP_DOMESTIC_HOME_T_BANNER
            TripDomesticHomeLinkGaType.AD -> OtherEvent.APP_TRIP_DOMESTIC_HOME_AD_GA4
        }
        // Banner clicks carry only the content; ad clicks also carry group name and module text.
        val params = when (intent.gaType) {
            TripDomesticHomeLinkGaType.T_BANNER -> buildParams(
                TripDomesticGa4Param.TD_CONTENT to content,
            )

            TripDomesticHomeLinkGaType.AD -> buildParams(
                TripDomesticGa4Param.TD_CATEGORY to intent.groupName,
                TripDomesticGa4Param.TD_LOCATION to intent.moduleText,
                TripDomesticGa4Param.TD_CONTENT to content,
            )
        }
        logTripDomesticEvent(
            eventName = eventName,
            params = params,
        )
    }

    /**
     * Called after validation and saving, so destination is never empty here; departure and dates
     * are sent as display text while the day value is sent as its code.
     */
    private fun logSearchEvent(searchUiState: TripDomesticHomeSearchUiState) {
        logTripDomesticEvent(
            eventName = OtherEvent.APP_TRIP_DOMESTIC_HOME_SEARCH,
            params = buildParams(
                TripDomesticGa4Param.SEARCH_TYPE to searchUiState.type.text,
                TripDomesticGa4Param.SEARCH_TOURIST_COUNTRY to TAIWAN,
                TripDomesticGa4Param.SEARCH_TOURIST_AREA to searchUiState.destination,
                TripDomesticGa4Param.SEARCH_ARRIVE to searchUiState.departurePlace,
                TripDomesticGa4Param.SEARCH_DATE to searchUiState.startDate,
                TripDomesticGa4Param.SEARCH_DAY to resolveSearchDay(searchUiState.travelDays),
                TripDomesticGa4Param.SEARCH_OTHER to if (
                    searchUiState.type == TripDomesticType.THSR
                ) {
                    // For other tabs the value is null and buildParams leaves the key out.
                    searchUiState.hsrType
                } else {
                    null
                },
            ),
        )
    }

    /**
     * Returns the travel-days code, or an empty string when the text is unmatched or options are
     * missing, in which case the key is dropped.
     */
    private fun resolveSearchDay(travelDays: String): String {
        return getTravelDaysCode(travelDays)
    }

    /**
     * Logging is delegated to the UI through an effect, so nothing is recorded unless the effect
     * flow is being collected.
     */
    private fun logTripDomesticEvent(
        eventName: OtherEvent,
        params: Map<String, String>,
    ) {
        emitEffect(
            TripDomesticHomeContract.Effect.LogFirebaseEvent(
                eventName = eventName,
                params = params,
            ),
        )
    }

    // Drops entries whose value is null or empty
    private fun buildParams(vararg entries: Pair<String, String?>): Map<String, String> {
        return entries.mapNotNull { (key, value) ->
            value?.takeIf { it.isNotEmpty() }?.let { key to it }
        }.toMap()
    }

    /**
     * Re-saves the tapped entry so it is stored again as recent, then reloads the list; the
     * request reuses the stored codes directly, so it needs no loaded search options. No analytics
     * event is sent on this path.
     */
    private fun searchHistory(searchHistory: TripDomesticHistoryUiState) {
        recentSearchDataManager.saveTripDomesticRecentSearch(
            TripDomesticRecentSearch(
                searchHistory.travelType,
                searchHistory.departureName,
                searchHistory.departureCode,
                searchHistory.destinationName,
                searchHistory.destinationCode,
                searchHistory.startDate,
                searchHistory.hsrType,
                searchHistory.hsrTypeCode,
                searchHistory.travelDays,
                searchHistory.travelDaysCode,
            ),
        )
        getTripDomesticRecentSearch()
        val request = searchHistory.toTripDomesticListRequest()
        emitEffect(TripDomesticHomeContract.Effect.NavigateSearchResult(request))
    }

    /**
     * Order matters: validate, save, reload history so the new entry appears, then build the
     * request, log and navigate. Saving does not change state, so the request and log both read
     * the same form values.
     */
    private fun search() {
        if (state.value.searchUiState.destination.isEmpty()) {
            emitEffect(TripDomesticHomeContract.Effect.ShowNoDestinationError)
            return
        }
        saveSearchForHistory()
        getTripDomesticRecentSearch()
        val request = getTripDomesticListRequest()
        logSearchEvent(state.value.searchUiState)
        emitEffect(TripDomesticHomeContract.Effect.NavigateSearchResult(request))
    }

    /**
     * Stores display texts alongside codes looked up now; a code is empty when the options are not
     * loaded or the text, such as a NO_LIMIT default, has no matching option.
     */
    private fun saveSearchForHistory() {
        val searchUiState = state.value.searchUiState
        recentSearchDataManager.saveTripDomesticRecentSearch(
            TripDomesticRecentSearch(
                searchUiState.type.searchValue,
                searchUiState.departurePlace,
                getDepartureCode(searchUiState.departurePlace),
                searchUiState.destination,
                getDestinationCode(searchUiState.destination),
                searchUiState.startDate,
                searchUiState.hsrType,
                getHsrType(searchUiState.hsrType),
                searchUiState.travelDays,
                getTravelDaysCode(searchUiState.travelDays),
            ),
        )
    }

    /**
     * The stored travelType is used for both searchValue and travelType, and keyword is always
     * empty for history searches.
     */
    private fun TripDomesticHistoryUiState.toTripDomesticListRequest(): TripDomesticListRequest {
        return TripDomesticListRequest(
            searchValue = travelType,
            travelType = travelType,
            departureCity = TripDomesticListOption(
                optionValue = departureCode,
                optionText = departureName,
            ),
            travelCity = TripDomesticListOption(
                optionValue = destinationCode,
                optionText = destinationName,
            ),
            travelDays = TripDomesticListOption(
                optionValue = travelDaysCode,
                optionText = travelDays,
            ),
            hsrHolidayAttribute = TripDomesticListOption(
                optionValue = hsrTypeCode,
                optionText = hsrType,
            ),
            departureDate = startDate,
            keyword = "",
        )
    }

    /**
     * Built from current form state; each code is resolved from its display text through the
     * cached options.
     */
    private fun getTripDomesticListRequest(): TripDomesticListRequest {
        val searchUiState = state.value.searchUiState
        return TripDomesticListRequest(
            searchValue = searchUiState.type.searchValue,
            travelType = searchUiState.type.searchValue,
            departureCity = TripDomesticListOption(
                optionValue = getDepartureCode(searchUiState.departurePlace),
                optionText = searchUiState.departurePlace,
            ),
            travelCity = TripDomesticListOption(
                optionValue = getDestinationCode(searchUiState.destination),
                optionText = searchUiState.destination,
            ),
            travelDays = TripDomesticListOption(
                optionValue = getTravelDaysCode(searchUiState.travelDays),
                optionText = searchUiState.travelDays,
            ),
            hsrHolidayAttribute = TripDomesticListOption(
                optionValue = getHsrType(searchUiState.hsrType),
                optionText = searchUiState.hsrType,
            ),
            departureDate = searchUiState.startDate,
            keyword = "",
        )
    }

    /**
     * The first option with the same text wins; returns an empty string when there is no match or
     * no response.
     */
    private fun getDepartureCode(departurePlace: String): String {
        return searchInitResponse?.departureCityList
            ?.firstOrNull { it.optionText == departurePlace }
            ?.optionValue
            .orEmpty()
    }

    /**
     * Destinations are nested as cities holding zones; the sequence flattens them lazily and stops
     * at the first zone with matching text, so a zone name shared by two cities resolves to the
     * first city's zone.
     */
    private fun getDestinationCode(destination: String): String {
        return searchInitResponse?.travelCityList
            ?.asSequence()
            ?.flatMap { it.zoneList.asSequence() }
            ?.firstOrNull { it.optionText == destination }
            ?.optionValue
            .orEmpty()
    }

    /**
     * Returns the option's value code for the given HSR text, empty when unmatched.
     */
    private fun getHsrType(hsrType: String): String {
        return searchInitResponse?.hsrAttributeList
            ?.firstOrNull { it.optionText == hsrType }
            ?.optionValue
            .orEmpty()
    }

    /**
     * Also used by resolveSearchDay for analytics, so both paths report the same code.
     */
    private fun getTravelDaysCode(travelDays: String): String {
        return searchInitResponse?.travelDaysList
            ?.firstOrNull { it.optionText == travelDays }
            ?.optionValue
            .orEmpty()
    }

    /**
     * Clears storage and state together so the list does not reappear until something is saved.
     */
    private fun clearHistory() {
        recentSearchDataManager.clearRecentTourSearch()
        _state.update { it.copy(historySearchList = null) }
    }

    private fun selectedDeparture(index: Int) {
        // The index comes from a sheet built from this same list; the null fallback covers only a
        // missing response or list, and get throws if the index is outside the list, for example
        // if a refresh replaced the list with a shorter one.
        val departure = searchInitResponse?.departureCityList?.get(index)?.optionText ?: NO_LIMIT
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    departurePlace = departure,
                ),
            )
        }
    }

    /**
     * Only the text is kept; the code is recovered later by getDestinationCode.
     */
    private fun selectedDestination(destinationOption: TripDomesticOption) {
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    destination = destinationOption.optionText,
                ),
            )
        }
    }

    /**
     * Stored as given, with no check against the departure date range.
     */
    private fun selectedDate(startDate: String) {
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(startDate = startDate),
            )
        }
    }

    /**
     * Same index rule as selectedDeparture, against the travel-days list.
     */
    private fun selectedTravelDays(index: Int) {
        val travelDays = searchInitResponse?.travelDaysList?.get(index)?.optionText ?: NO_LIMIT
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    travelDays = travelDays,
                ),
            )
        }
    }

    /**
     * Same index rule, against the HSR attribute list.
     */
    private fun selectedHsrType(index: Int) {
        val hsrType = searchInitResponse?.hsrAttributeList?.get(index)?.optionText ?: NO_LIMIT
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    hsrType = hsrType,
                ),
            )
        }
    }

    /**
     * Dropping the sheet state along with the flag means selectDeparture rebuilds it, with a fresh
     * preselection, each time it opens.
     */
    private fun dismissDepartureBottomSheet() {
        _state.update {
            it.copy(departureBottomSheetUiState = null, isShowDepartureBottomSheet = false)
        }
    }

    private fun dismissTravelDaysBottomSheet() {
        _state.update {
            it.copy(travelDaysBottomSheetUiState = null, isShowTravelDaysBottomSheet = false)
        }
    }

    private fun dismissHsrTypeBottomSheet() {
        _state.update {
            it.copy(hsrTypeBottomSheetUiState = null, isShowHsrTypeBottomSheet = false)
        }
    }

    /**
     * Navigation is left to the UI, which receives this through the effect flow.
     */
    private fun goBack() {
        emitEffect(TripDomesticHomeContract.Effect.NavigateBack)
    }

    private fun goSearchKeyword() {
        emitEffect(TripDomesticHomeContract.Effect.NavigateSearchKeyword)
    }

    private fun goFavorite() {
        emitEffect(TripDomesticHomeContract.Effect.NavigateFavorite)
    }

    private fun handleDeepLink(uri: Uri) {
        // Query parameter names are matched exactly as written here; a missing parameter yields
        // null.
        val trafficType = uri.getQueryParameter("traffictype")
        val departureCity = uri.getQueryParameter("departurecity")
        val travelCity = uri.getQueryParameter("travelcity")
        val travelDays = uri.getQueryParameter("traveldays")
        val departureDate = uri.getQueryParameter("departuredate")
        val hsrHolidayAttribute = uri.getQueryParameter("hsrholidayattribute")
        val keyword = uri.getQueryParameter("keyword") ?: ""
        // Only the value hsr selects THSR; any other value, or none, gives DomTour.
        val searchValue = if (trafficType == "hsr") "THSR" else "DomTour"

        // Only codes are known from the link, so option texts are empty; empty or missing
        // parameters become null options. Example: traffictype=hsr&travelcity=X&traveldays= gives
        // searchValue THSR, travelCity (X, ""), travelDays null and departureDate "". Form state
        // and history are not touched.
        val request = TripDomesticListRequest(
            searchValue = searchValue,
            travelType = searchValue,
            hsrHolidayAttribute = hsrHolidayAttribute?.takeIf { it.isNotEmpty() }?.let {
                TripDomesticListOption(it, "")
            },
            departureCity = departureCity?.takeIf { it.isNotEmpty() }?.let {
                TripDomesticListOption(it, "")
            },
            travelCity = travelCity?.takeIf { it.isNotEmpty() }?.let {
                TripDomesticListOption(it, "")
            },
            travelDays = travelDays?.takeIf { it.isNotEmpty() }?.let {
                TripDomesticListOption(it, "")
            },
            departureDate = departureDate ?: "",
            keyword = keyword,
        )
        emitEffect(TripDomesticHomeContract.Effect.NavigateSearchResult(request))
    }

    /**
     * Returns without waiting for delivery; the emit runs in its own coroutine.
     */
    private fun emitEffect(effect: TripDomesticHomeContract.Effect) {
        launch {
            _effect.emit(effect)
        }
    }

    private fun mapHomeModules(
        moduleDataList: List<HomeInitModuleData>?,
    ): List<HomeModuleUiState> {
        val homeAdUiStateMapper = HomeAdUiStateMapper()
        // A null module list gives an empty list, and modules the mapper turns into null are left
        // out, keeping the order of the rest.
        return moduleDataList.orEmpty().mapNotNull { module ->
            with(homeAdUiStateMapper) { module.toHomeModuleUiState() }
        }
    }

    /**
     * Maps each stored record to one UI item, keeping the order the manager returned.
     */
    private fun List<TripDomesticRecentSearch>.toHistoryUiStateList(): List<TripDomesticHistoryUiState> {
        return map { history ->
            TripDomesticHistoryUiState(
                history.travelType,
                history.departure,
                history.departureCode,
                history.destination,
                history.destinationCode,
                history.startDate,
                history.travelDays,
                history.travelDaysCode,
                history.productType,
                history.productTypeCode,
            )
        }
    }
}
