/*
 * Drives the tour-group home screen by turning UI intents into changes on a StateFlow and into
 * one-off effects on a SharedFlow. Data comes from three repositories (home modules, search init
 * and company text) and from the recent-search manager. The search init list is cached and used to
 * translate the names picked in the search form into codes. Separate foreign and domestic search
 * states live in private fields, and the active one is copied into the published state after every
 * edit. Initialize should come first: it arms a two-task counter that holds the initial loading
 * flag for at least a minimum time.
 */
package tw.com.valrovio.ui.tour_group.home

import android.os.SystemClock
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.api.request.tour_group.TourGroupListRequest
import tw.com.valrovio.api.response.home.HomeInitModuleData
import tw.com.valrovio.api.response.tour_group.DepartureDateRange
import tw.com.valrovio.api.response.tour_group.SearchInit
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IFooterRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository
import tw.com.valrovio.repository.interfac1.tour_group.ITourGroupHomeRepository
import tw.com.valrovio.storage.preference.PreferencesKey
import tw.com.valrovio.storage.preference.PreferencesTool
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState
import tw.com.valrovio.ui.component.ad.HomeAdUiStateMapper
import tw.com.valrovio.ui.tour_group.home.history.TourGroupRecentSearchManager
import tw.com.valrovio.ui.tour_group.home.history.TourRecentSearch
import tw.com.valrovio.ui.tour_group.home.section.TourGroupHistoryUiState
import tw.com.valrovio.ui.tour_group.home.section.TourGroupHomeSearchUiState
import tw.com.valrovio.util.DateFormat

class TourGroupHomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val footerRepository: IFooterRepository,
    private val tourGroupHomeRepository: ITourGroupHomeRepository,
) : BaseViewModel() {

    /**
     * Built with the default constructor, so there is no replay: an effect emitted while nothing
     * collects is lost, and a collector that subscribes later never sees it.
     */
    private val _effect = MutableSharedFlow<TourGroupHomeContract.Effect>()
    val effect: SharedFlow<TourGroupHomeContract.Effect> = _effect.asSharedFlow()
    /**
     * Null until a search-init call succeeds. While it is null, the code lookups return null and
     * the departure and travel-type pickers do not open.
     */
    private var searchInitList: List<SearchInit>? = null
    /**
     * Read from preferences once, at construction. It is written back only by saveTourGuaranteed,
     * so the stored value is whatever was last toggled on either tab.
     */
    private var isTourGuaranteed = PreferencesTool.getBoolean(PreferencesKey.TOUR_IS_GUARANTEED)
    private var isEnabledSignUp = true
    /**
     * Source of truth for the foreign tab. The published searchUiState is only a copy of this or
     * of the domestic field, so every edit must update the field first and then republish it.
     */
    private var foreignSearchUiState = TourGroupHomeSearchUiState(
        type = TourGroupType.FOREIGN,
        departurePlace = "不限",
        destination = "",
        startDate = "",
        endDate = "",
        travelType = "不限",
        isEnabledSignUp = isEnabledSignUp,
        isTourGuaranteed = isTourGuaranteed
    )
    /**
     * Domestic counterpart of the foreign field, with the same defaults. Its dates are filled in
     * once the search init response arrives.
     */
    private var domesticSearchUiState = TourGroupHomeSearchUiState(
        type = TourGroupType.DOMESTIC,
        departurePlace = "不限",
        destination = "",
        startDate = "",
        endDate = "",
        travelType = "不限",
        isEnabledSignUp = isEnabledSignUp,
        isTourGuaranteed = isTourGuaranteed
    )

    /**
     * Starts on the foreign tab, so the screen opens showing the foreign search form.
     */
    internal val _state = MutableStateFlow(
        TourGroupHomeContract.State(
            searchUiState = foreignSearchUiState
        )
    )
    val state: StateFlow<TourGroupHomeContract.State> = _state.asStateFlow()

    /**
     * Counts the initial-load tasks still outstanding. It is armed by startInitialLoad and
     * decremented by finishInitialLoadTask.
     */
    private var initialLoadRemaining = 0
    private var initialLoadStartTime = 0L
    /**
     * Turns false once the initial load completes and never becomes true again, so the loading
     * screen is dismissed only once per ViewModel.
     */
    private var isInitialLoadPending = true

    /**
     * Single entry point from the UI. Each intent maps to one private handler, and only GoBack and
     * GoToLink run two steps.
     */
    fun handleIntent(intent: TourGroupHomeContract.Intent) {
        when (intent) {
            is TourGroupHomeContract.Intent.Initialize -> initialize()
            is TourGroupHomeContract.Intent.Refresh -> refresh()
            is TourGroupHomeContract.Intent.GoBack -> {
                // The guarantee flag is written to preferences before the back effect is emitted,
                // so the choice is persisted even though the screen is leaving.
                saveTourGuaranteed()
                goBack()
            }
            is TourGroupHomeContract.Intent.GoSearchKeyword -> goSearchKeyword()
            is TourGroupHomeContract.Intent.GoFavorite -> goFavorite()
            is TourGroupHomeContract.Intent.UpdateSearchTabType -> selectSearchTab(intent.type)
            is TourGroupHomeContract.Intent.SelectDeparture -> selectDeparture()
            is TourGroupHomeContract.Intent.SelectDestination -> selectDestination()
            is TourGroupHomeContract.Intent.SelectDate -> selectDate()
            is TourGroupHomeContract.Intent.SelectTravelType -> selectTravelType()
            is TourGroupHomeContract.Intent.UpdateSignUpEnabled -> updateSignUpEnabled(intent.isSignUp)
            is TourGroupHomeContract.Intent.UpdateTourGuaranteed -> updateTourGuaranteed(
                intent.isGuaranteed
            )

            is TourGroupHomeContract.Intent.Search -> search()
            is TourGroupHomeContract.Intent.SearchHistory -> searchHistory(intent.searchHistory)
            is TourGroupHomeContract.Intent.ClearHistory -> clearHistory()
            is TourGroupHomeContract.Intent.GoToLink -> {
                // Two separate effects are emitted here, navigation first and then the analytics
                // event.
                goToLink(intent.linkParams, intent.linkType)
                logLinkEvent(intent)
            }

            is TourGroupHomeContract.Intent.DismissDepartureBottomSheet -> dismissDepartureBottomSheet()
            is TourGroupHomeContract.Intent.DismissTravelTypeBottomSheet -> dismissTravelTypeBottomSheet()
            is TourGroupHomeContract.Intent.SelectedDeparture -> selectedDeparture(intent.index)
            is TourGroupHomeContract.Intent.SelectedDestination -> selectedDestination(intent.destination)
            is TourGroupHomeContract.Intent.SelectedDate -> selectedDate(
                intent.startDate,
                intent.endDate
            )

            is TourGroupHomeContract.Intent.SelectedTravelType -> selectedTravelType(intent.index)
        }
    }


    private fun initialize() {
        // Home init and search init both finish the initial load
        startInitialLoad(2)
        getTourGroupHomeInit()
        getTourGroupSearchInit()
        // Recent searches and company data are not counted in the two tasks, so a slow company
        // call does not keep the loading screen up.
        getTourGroupRecentSearch()
        getCompanyData()
    }

    private fun refresh() {
        // Guards against overlapping refreshes. The flag is cleared only in the finally block
        // below.
        if (_state.value.isRefreshing) return
        // History is local and is reloaded synchronously, before the network calls start.
        getTourGroupRecentSearch()
        _state.update { it.copy(isRefreshing = true) }

        launch {
            try {
                // The three calls run one after another inside a single launch, so a failure in an
                // earlier call skips the later ones and leaves modules and company text unchanged.
                val moduleListResponse = homeRepository.getHomeInit(PRODUCT_TYPE_HOME)
                val searchInitResponse = tourGroupHomeRepository.getTourGroupSearchData()
                val companyResponse = footerRepository.getColaCompanyData(COMPANY_TYPE_TOUR_GROUP)
                // Only the cached list is replaced. The per-tab search states, including their
                // dates, keep the user's current choices.
                searchInitList = searchInitResponse.searchInit
                _state.update {
                    it.copy(
                        modules = mapHomeModules(moduleListResponse.moduleDataList),
                        companyText = companyResponse.msg.orEmpty()
                    )
                }
            } finally {
                // Runs on success and on failure alike, so a failed refresh still lets the next
                // one start.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    private fun getTourGroupHomeInit() {
        launch {
            homeRepository.getHomeInit(PRODUCT_TYPE_HOME)
        }.success { response ->
            _state.update { it.copy(modules = mapHomeModules(response.moduleDataList)) }
        }.finally {
            // Counts as done even if the request failed, so the loading screen cannot stay up
            // forever.
            finishInitialLoadTask()
        }
    }

    private fun getTourGroupSearchInit() {
        launch {
            tourGroupHomeRepository.getTourGroupSearchData()
        }.success {
            // Cached for later name-to-code lookups, for the pickers and for building the search
            // request.
            searchInitList = it.searchInit

            // The tab is matched by comparing the response's tourType with the enum's text. A
            // missing entry leaves both dates as empty strings.
            val foreignTour = it.searchInit.firstOrNull { i -> i.tourType == TourGroupType.FOREIGN.text }
            val foreignStartDate = foreignTour?.departureDateRange?.startDate.orEmpty()
            val foreignEndDate = foreignTour?.departureDateRange?.endDate.orEmpty()
            foreignSearchUiState = foreignSearchUiState.copy(
                startDate = foreignStartDate,
                endDate = foreignEndDate
            )

            val domesticTour = it.searchInit.firstOrNull { i -> i.tourType == TourGroupType.DOMESTIC.text }
            val domesticStartDate = domesticTour?.departureDateRange?.startDate.orEmpty()
            val domesticEndDate = domesticTour?.departureDateRange?.endDate.orEmpty()
            domesticSearchUiState = domesticSearchUiState.copy(
                startDate = domesticStartDate,
                endDate = domesticEndDate
            )

            // Publishes the foreign tab's state, the tab the screen starts on. The domestic copy
            // stays in its field until that tab is selected.
            _state.update {
                it.copy(searchUiState = foreignSearchUiState)
            }
        }.finally {
            // Counts toward the two initial-load tasks whether the call succeeded or not.
            finishInitialLoadTask()
        }
    }

    private fun getTourGroupRecentSearch() {
        val recentTourSearch = TourGroupRecentSearchManager.getRecentTourSearch()
        // An empty history is published as null rather than as an empty list.
        if (recentTourSearch.isEmpty()) {
            _state.update { it.copy(historySearchList = null) }
        } else {
            // Converts each stored search field by field. The product type fields become
            // travelType and travelTypeCode for the UI.
            val historyList = recentTourSearch.map { search ->
                TourGroupHistoryUiState(
                    departureName = search.departure,
                    departureCode = search.departureCode,
                    destinationName = search.destination,
                    destinationCode = search.destinationCode,
                    startDate = search.startDate,
                    endDate = search.endDate,
                    isSignUp = search.isSignUp,
                    isGuaranteed = search.isGuaranteed,
                    travelType = search.productType,
                    travelTypeCode = search.productTypeCode,
                    searchValue = search.searchValue
                )
            }
            _state.update { it.copy(historySearchList = historyList) }
        }
    }

    /**
     * A null list yields an empty list. Any module the mapper turns into null is dropped, so the
     * result can be shorter than the input.
     */
    private fun mapHomeModules(moduleDataList: List<HomeInitModuleData>?): List<HomeModuleUiState> {
        val uiList = arrayListOf<HomeModuleUiState>()
        val mapper = HomeAdUiStateMapper()
        moduleDataList?.forEach { moduleData ->
            with(mapper) { moduleData.toHomeModuleUiState() }?.let { uiList.add(it) }

        }
        return uiList
    }

    /**
     * A null message leaves the previous company text in place.
     */
    private fun getCompanyData() {
        launch {
            footerRepository.getColaCompanyData(COMPANY_TYPE_TOUR_GROUP)
        }.success { response ->
            response.msg?.let { msg ->
                _state.update { it.copy(companyText = msg) }
            }
        }
    }

    /**
     * Swaps which per-tab state is published. Nothing is copied between tabs, so each tab keeps
     * its own picks.
     */
    private fun selectSearchTab(type: TourGroupType) {
        when (type) {
            TourGroupType.FOREIGN -> {
                _state.update { it.copy(searchUiState = foreignSearchUiState) }
            }

            TourGroupType.DOMESTIC -> {
                _state.update { it.copy(searchUiState = domesticSearchUiState) }
            }
        }
    }

    private fun selectDeparture() {
        // Returns without opening the sheet when search init has not loaded yet.
        val currentSearchInit =
            (searchInitList ?: return).firstOrNull { it.tourType == _state.value.searchUiState.type.text }
        val departureCityList =
            currentSearchInit?.departureCityList?.map { departureCity -> departureCity.departureCity }.orEmpty()
        // This is -1 when the current departure name is not in the list, for example the
        // placeholder default.
        val selectedIndex =
            departureCityList.indexOf(_state.value.searchUiState.departurePlace)
        // The item order here has to match the order selectedDeparture indexes into, since the
        // sheet reports back only an index.
        _state.update {
            it.copy(
                departureBottomSheetUiState = BottomSelectorUiState(
                    title = DEPARTURE_BOTTOM_SHEET_TITLE,
                    selectedIndex = selectedIndex,
                    itemList = departureCityList
                ),
                isShowDepartureBottomSheet = true
            )
        }
    }

    private fun selectDestination() {
        // Unlike the departure picker, this still navigates when search init is missing, passing
        // an empty list. The list is copied into a new ArrayList.
        val destinationList = searchInitList
            ?.firstOrNull { it.tourType == _state.value.searchUiState.type.text }
            ?.destinationCityList
            ?.let { ArrayList(it) }
            ?: arrayListOf()
        emitEffect(TourGroupHomeContract.Effect.NavigateDestination(destinationList))
    }

    private fun selectDate() {
        val destinationCityList = searchInitList?.firstOrNull { it.tourType == _state.value.searchUiState.type.text }
        // Min and max bounds come from the active tab's search init and are null when it is
        // missing. The current start and end dates go along so the calendar can preselect them.
        val maxDate = destinationCityList?.departureDateRange?.maxDate
        val minDate = destinationCityList?.departureDateRange?.minDate

        val departureDateRange = DepartureDateRange(
            startDate = _state.value.searchUiState.startDate,
            endDate = _state.value.searchUiState.endDate,
            minDate = minDate,
            maxDate = maxDate
        )
        emitEffect(TourGroupHomeContract.Effect.ShowCalendar(departureDateRange))
    }

    private fun selectTravelType() {
        // Same pattern as selectDeparture, applied to the product type names.
        val currentSearchInit =
            (searchInitList ?: return).firstOrNull { it.tourType == _state.value.searchUiState.type.text }
        val travelTypeList =
            currentSearchInit?.productTypeList?.map { productType -> productType.productTypeName }.orEmpty()
        val selectedIndex = travelTypeList.indexOf(_state.value.searchUiState.travelType)
        _state.update {
            it.copy(
                travelTypeBottomSheetUiState = BottomSelectorUiState(
                    title = TRAVEL_TYPE_BOTTOM_SHEET_TITLE,
                    selectedIndex = selectedIndex,
                    itemList = travelTypeList
                ),
                isShowTravelTypeBottomSheet = true
            )
        }
    }

    /**
     * Replays a history entry: it stores it again, reloads the list, logs the search and navigates
     * to results using the codes saved in the entry, with no new lookup.
     */
    private fun searchHistory(searchHistory: TourGroupHistoryUiState) {
        val search = TourRecentSearch(
            searchValue = searchHistory.searchValue,
            departure = searchHistory.departureName,
            departureCode = searchHistory.departureCode,
            destination = searchHistory.destinationName,
            destinationCode = searchHistory.destinationCode,
            startDate = searchHistory.startDate,
            endDate = searchHistory.endDate,
            productType = searchHistory.travelType,
            productTypeCode = searchHistory.travelTypeCode,
            isSignUp = searchHistory.isSignUp,
            isGuaranteed = searchHistory.isGuaranteed
        )
        TourGroupRecentSearchManager.storeRecentTourSearch(search)
        getTourGroupRecentSearch()

        // The tab is derived from the saved searchValue. Null or unknown values count as foreign.
        val tourGroupType = getTourTypeBySearchValue(searchHistory.searchValue)

        logTourSearchEvent(
            tourType = tourGroupType,
            destinationCode = searchHistory.destinationCode,
            destinationName = searchHistory.destinationName,
            departureName = searchHistory.departureName,
            startDate = searchHistory.startDate,
            endDate = searchHistory.endDate,
            travelType = searchHistory.travelType,
            isSignUp = searchHistory.isSignUp,
            isGuaranteed = searchHistory.isGuaranteed
        )

        // Same field order as the list built in search(): departure, destination, start, end,
        // searchValue.
        val gaKeyword = arrayListOf(
            searchHistory.departureName,
            searchHistory.destinationName,
            searchHistory.startDate,
            searchHistory.endDate,
            searchHistory.searchValue
        )
        val tourGroupListRequest = TourGroupListRequest(
            startDate = searchHistory.startDate,
            endDate = searchHistory.endDate,
            departureCityCode = searchHistory.departureCode,
            destinationCode = searchHistory.destinationCode,
            destinationName = searchHistory.destinationName,
            isCanJoin = searchHistory.isSignUp,
            isTourGuaranteed = searchHistory.isGuaranteed,
            productTypeCode = searchHistory.travelTypeCode
        )
        val searchInit = getSearchInitBySearchValue(searchHistory.searchValue)
        emitEffect(
            TourGroupHomeContract.Effect.NavigateSearchResult(
                searchRequest = tourGroupListRequest,
                searchList = gaKeyword,
                searchInit = searchInit
            )
        )
    }

    private fun clearHistory() {
        TourGroupRecentSearchManager.clearRecentTourSearch()
        _state.update { it.copy(historySearchList = null) }
    }

    private fun search() {
        // An empty destination stops the search before the date check, so only one error effect is
        // emitted.
        if (_state.value.searchUiState.destination.isEmpty()) {
            emitEffect(TourGroupHomeContract.Effect.ShowNoDestinationError)
            return
        }

        // When the date is rejected, checkSearchDateEnabled has already emitted its own error, so
        // this branch just ends.
        if (checkSearchDateEnabled()) {
            saveTourGuaranteed()
            // Stored before the list is reloaded on the next line, so the history shown already
            // includes this search when navigation happens.
            saveSearchForHistory()
            getTourGroupRecentSearch()

            val uiState = _state.value.searchUiState
            // Names with no match in search init are sent as empty codes. saveSearchForHistory, in
            // contrast, stores nothing in that case.
            val departureCode = getDepartureCode(uiState.type, uiState.departurePlace).orEmpty()
            val destinationCode = getDestinationCode(uiState.type, uiState.destination).orEmpty()
            val travelTypeCode = getTravelTypeCode(uiState.type, uiState.travelType).orEmpty()
            // Despite the name this is a list, holding departure, destination, start, end and the
            // tab's searchValue, in that order.
            val searchHashMap = arrayListOf(
                uiState.departurePlace,
                uiState.destination,
                uiState.startDate,
                uiState.endDate,
                uiState.type.searchValue
            )
            val tourGroupListRequest = TourGroupListRequest(
                startDate = uiState.startDate,
                endDate = uiState.endDate,
                departureCityCode = departureCode,
                destinationCode = destinationCode,
                destinationName = uiState.destination,
                isCanJoin = uiState.isEnabledSignUp,
                isTourGuaranteed = uiState.isTourGuaranteed,
                productTypeCode = travelTypeCode
            )

            logTourSearchEvent(
                tourType = uiState.type,
                destinationCode = destinationCode,
                destinationName = uiState.destination,
                departureName = uiState.departurePlace,
                startDate = uiState.startDate,
                endDate = uiState.endDate,
                travelType = uiState.travelType,
                isSignUp = uiState.isEnabledSignUp,
                isGuaranteed = uiState.isTourGuaranteed
            )

            val searchInit = getSearchInitByType(uiState.type)
            emitEffect(
                TourGroupHomeContract.Effect.NavigateSearchResult(
                    searchRequest = tourGroupListRequest,
                    searchList = searchHashMap,
                    searchInit = searchInit
                )
            )
        }
    }

    /**
     * Accepts only a start date later than this instant. Today's date parses to midnight, which is
     * at or before now, so it is rejected, and the error suggests tomorrow's date.
     */
    private fun checkSearchDateEnabled(): Boolean {
        val now = Date()
        val calendar = Calendar.getInstance().apply {
            time = now
            add(Calendar.DAY_OF_YEAR, 1)
        }
        val tomorrow = calendar.time
        val startDate = DateFormat.parseStringToDate(
            _state.value.searchUiState.startDate,
            "yyyy/MM/dd"
        )

        // A start date that is empty or cannot be parsed falls back to now, so it fails the check
        // too.
        return if ((startDate ?: now).time <= now.time) {
            val tomorrowStr = DateFormat.formatDateToString(tomorrow, "yyyy/MM/dd")
            emitEffect(TourGroupHomeContract.Effect.ShowDepartureDateError(tomorrowStr))
            false
        } else {
            true
        }
    }

    private fun saveSearchForHistory() {
        val uiState = _state.value.searchUiState
        val tourType = uiState.type
        val travelType = uiState.travelType
        // Any of the three lookups returning null ends the method, so a search whose names lack
        // codes is not added to history.
        val travelTypeCode = getTravelTypeCode(tourType, uiState.travelType) ?: return
        val departureName = uiState.departurePlace
        val departureCode = getDepartureCode(tourType, uiState.departurePlace) ?: return
        val destinationName = uiState.destination
        val destinationCode = getDestinationCode(tourType, uiState.destination) ?: return
        val startDate = uiState.startDate
        val endDate = uiState.endDate
        val isSignUp = uiState.isEnabledSignUp
        val isGuaranteed = uiState.isTourGuaranteed
        val searchValue = uiState.type.searchValue

        val search = TourRecentSearch(
            searchValue = searchValue,
            departure = departureName,
            departureCode = departureCode,
            destination = destinationName,
            destinationCode = destinationCode,
            startDate = startDate,
            endDate = endDate,
            productType = travelType,
            productTypeCode = travelTypeCode,
            isSignUp = isSignUp,
            isGuaranteed = isGuaranteed
        )
        TourGroupRecentSearchManager.storeRecentTourSearch(search)
    }

    private fun getSearchInitByType(tourType: TourGroupType): SearchInit? {
        // First entry whose tourType matches the enum's text. Null when search init is missing or
        // has no such tab.
        return searchInitList?.firstOrNull { it.tourType == tourType.text }
    }

    private fun getSearchInitBySearchValue(searchValue: String?): SearchInit? {
        return getSearchInitByType(getTourTypeBySearchValue(searchValue))
    }

    /**
     * Only an exact match with the domestic searchValue selects DOMESTIC. Everything else, null
     * included, falls back to FOREIGN.
     */
    private fun getTourTypeBySearchValue(searchValue: String?): TourGroupType {
        return if (searchValue == TourGroupType.DOMESTIC.searchValue) {
            TourGroupType.DOMESTIC
        } else {
            TourGroupType.FOREIGN
        }
    }

    /**
     * Matches on the display name, so two product types with the same name resolve to the first
     * one's code.
     */
    private fun getTravelTypeCode(tourType: TourGroupType, travelType: String): String? {
        return searchInitList
            ?.firstOrNull { searchInit -> searchInit.tourType == tourType.text }
            ?.productTypeList
            ?.firstOrNull { productType -> productType.productTypeName == travelType }
            ?.productTypeCode
    }

    private fun getDepartureCode(tourType: TourGroupType, departurePlace: String): String? {
        return searchInitList
            ?.firstOrNull { searchInit -> searchInit.tourType == tourType.text }
            ?.departureCityList
            ?.firstOrNull { departureCity -> departureCity.departureCity == departurePlace }
            ?.departureCityCode
    }

    /**
     * Flattens the destination tree from city to region to entry and returns the first entry with
     * that name across all regions. Duplicate names resolve to the earliest one.
     */
    private fun getDestinationCode(tourType: TourGroupType, destination: String): String? {
        return searchInitList
            ?.firstOrNull { searchInit -> searchInit.tourType == tourType.text }
            ?.destinationCityList
            ?.flatMap { destinationCity -> destinationCity.region }
            ?.flatMap { region -> region.regionList }
            ?.firstOrNull { destinationData -> destinationData.destinationName == destination }
            ?.destinationCode
    }

    private fun goToLink(linkParams: String?, linkType: String?) {
        emitEffect(TourGroupHomeContract.Effect.NavigateLink(linkParams.orEmpty(), linkType.orEmpty()))
    }

    private fun logLinkEvent(intent: TourGroupHomeContract.Intent.GoToLink) {
        // ifEmpty falls back to the remark only when the text is exactly empty. Blank text is
        // kept.
        val content = intent.itemText.ifEmpty { intent.itemRemark }
        val eventName = when (intent.gaType) {
            TourGroupHomeLinkGaType.T_BANNER -> OtherEvent.APP_TOUR_GROUP_HOME_T_BANNER
            TourGroupHomeLinkGaType.AD -> OtherEvent.APP_TOUR_GROUP_HOME_AD
        }
        // Banner clicks log only the content. Ad clicks also log the group name as the category
        // and the module text as the location.
        val params = when (intent.gaType) {
            TourGroupHomeLinkGaType.T_BANNER -> buildParams(
                TourGroupGa4Param.TD_CONTENT to content
            )

            TourGroupHomeLinkGaType.AD -> buildParams(
                TourGroupGa4Param.TD_CATEGORY to intent.groupName,
                TourGroupGa4Param.TD_LOCATION to intent.moduleText,
                TourGroupGa4Param.TD_CONTENT to content
            )
        }
        logTourGroupHomeEvent(eventName, params)
    }

    private fun logTourSearchEvent(
        tourType: TourGroupType,
        destinationCode: String?,
        destinationName: String?,
        departureName: String?,
        startDate: String,
        endDate: String,
        travelType: String?,
        isSignUp: Boolean,
        isGuaranteed: Boolean
    ) {
        val destinationGaInfo = resolveDestinationGaInfo(
            tourType = tourType,
            destinationCode = destinationCode,
            destinationName = destinationName
        )
        // Domestic searches always report the fixed country constant. Foreign ones use the matched
        // region's title, or null when nothing matched.
        val searchCountry = if (tourType == TourGroupType.DOMESTIC) {
            TAIWAN
        } else {
            destinationGaInfo?.country
        }
        // Parameters whose value is null or empty are removed by buildParams, so the sign-up and
        // guarantee keys appear only when their flag is true.
        logTourGroupHomeEvent(
            eventName = OtherEvent.APP_TOUR_GROUP_HOME_SEARCH,
            params = buildParams(
                TourGroupGa4Param.SEARCH_TYPE to "${tourType.text}團體",
                TourGroupGa4Param.SEARCH_TOURIST_COUNTRY to searchCountry,
                TourGroupGa4Param.SEARCH_TOURIST_AREA to destinationGaInfo?.area,
                TourGroupGa4Param.SEARCH_ARRIVE to departureName,
                TourGroupGa4Param.SEARCH_DATE to startDate,
                TourGroupGa4Param.SEARCH_DAY to calculateSearchDay(
                    startDate = startDate,
                    endDate = endDate
                ),
                TourGroupGa4Param.SEARCH_OTHER to travelType,
                TourGroupGa4Param.TD_LOCATION to if (isSignUp) "可報名" else null,
                TourGroupGa4Param.TD_CONTENT to if (isGuaranteed) "保證出團" else null
            )
        )
    }

    /**
     * Turns a destination into a country (the region title) and an area (the destination name) for
     * analytics.
     */
    private fun resolveDestinationGaInfo(
        tourType: TourGroupType,
        destinationCode: String?,
        destinationName: String?
    ): DestinationGaInfo? {
        // Regions are searched in order, and the first region containing a match wins.
        val searchInit = getSearchInitByType(tourType)
        return searchInit
            ?.destinationCityList
            ?.flatMap { destinationCity -> destinationCity.region }
            ?.firstNotNullOfOrNull { region ->
                region.regionList
                    .firstOrNull { destination ->
                        if (!destinationCode.isNullOrBlank()) {
                            // A non-blank code takes priority, and the name is compared only when
                            // the code is null or blank.
                            destination.destinationCode == destinationCode
                        } else {
                            destination.destinationName == destinationName
                        }
                    }
                    ?.let { destination ->
                        DestinationGaInfo(
                            country = region.regionTitle,
                            area = destination.destinationName
                        )
                    }
            }
            ?: destinationName
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    // With no match in search init, the given name is still reported as the area
                    // with no country. A blank or null name gives null.
                    DestinationGaInfo(country = null, area = it)
                }
    }

    /**
     * Counts days inclusively. For example, an end three days after the start gives 3 *
     * MILLIS_PER_DAY / MILLIS_PER_DAY + 1 = 4. An unparsable start returns null, and the key is
     * then dropped from the event.
     */
    private fun calculateSearchDay(startDate: String, endDate: String): String? {
        val start = DateFormat.parseStringToDate(startDate, "yyyy/MM/dd")
            ?: return null
        // A blank end date, or one that cannot be parsed, falls back to the start, which makes the
        // result 1.
        val end = DateFormat.parseStringToDate(endDate.takeUnless { it.isBlank() } ?: startDate, "yyyy/MM/dd")
            ?: start
        // Integer division truncates, so a span a little short of a whole day counts as one day
        // less.
        val days = ((end.time - start.time) / MILLIS_PER_DAY) + 1
        return days.toString()
    }

    /**
     * The event is handed to the UI as an effect, so it is logged only if a collector is active.
     */
    private fun logTourGroupHomeEvent(eventName: OtherEvent, params: Map<String, String>) {
        emitEffect(TourGroupHomeContract.Effect.LogFirebaseEvent(eventName, params))
    }

    /**
     * Drops pairs whose value is null or empty. Blank strings are kept, and when keys repeat,
     * toMap keeps the last value.
     */
    private fun buildParams(vararg params: Pair<String, String?>): Map<String, String> {
        return params.mapNotNull { (key, value) ->
            value
                ?.takeIf { it.isNotEmpty() }
                ?.let { key to it }
        }.toMap()
    }

    private fun selectedDeparture(index: Int) {
        // The index comes from the bottom sheet built in selectDeparture. It has to be within
        // departureCityList for the active tab, with the same list still cached.
        val currentSearchInit =
            searchInitList?.firstOrNull { it.tourType == _state.value.searchUiState.type.text } ?: return
        val selectedDeparture =
            currentSearchInit.departureCityList[index].departureCity ?: return

        when (_state.value.searchUiState.type) {
            TourGroupType.FOREIGN -> {
                foreignSearchUiState = foreignSearchUiState.copy(departurePlace = selectedDeparture)
                _state.update {
                    it.copy(searchUiState = foreignSearchUiState)
                }
            }

            TourGroupType.DOMESTIC -> {
                domesticSearchUiState = domesticSearchUiState.copy(departurePlace = selectedDeparture)
                _state.update {
                    it.copy(searchUiState = domesticSearchUiState)
                }
            }
        }
    }

    /**
     * Only the name is stored. Its code is looked up from search init when the search runs.
     */
    private fun selectedDestination(destination: String) {
        when (_state.value.searchUiState.type) {
            TourGroupType.FOREIGN -> {
                foreignSearchUiState = foreignSearchUiState.copy(destination = destination)
                _state.update {
                    it.copy(searchUiState = foreignSearchUiState)
                }
            }

            TourGroupType.DOMESTIC -> {
                domesticSearchUiState = domesticSearchUiState.copy(destination = destination)
                _state.update {
                    it.copy(searchUiState = domesticSearchUiState)
                }
            }
        }
    }

    /**
     * Both dates are replaced together, and each is stored as the string the calendar returned.
     */
    private fun selectedDate(startDate: String, endDate: String) {
        when (_state.value.searchUiState.type) {
            TourGroupType.FOREIGN -> {
                foreignSearchUiState = foreignSearchUiState.copy(
                    startDate = startDate,
                    endDate = endDate
                )
                _state.update {
                    it.copy(searchUiState = foreignSearchUiState)
                }
            }

            TourGroupType.DOMESTIC -> {
                domesticSearchUiState = domesticSearchUiState.copy(
                    startDate = startDate,
                    endDate = endDate
                )
                _state.update {
                    it.copy(searchUiState = domesticSearchUiState)
                }
            }
        }
    }

    /**
     * Mirrors selectedDeparture. The index must be valid for the active tab's productTypeList.
     */
    private fun selectedTravelType(index: Int) {
        val currentSearchInit =
            searchInitList?.firstOrNull { it.tourType == _state.value.searchUiState.type.text } ?: return
        val selectedTravelType =
            currentSearchInit.productTypeList[index].productTypeName ?: return

        when (_state.value.searchUiState.type) {
            TourGroupType.FOREIGN -> {
                foreignSearchUiState = foreignSearchUiState.copy(travelType = selectedTravelType)
                _state.update {
                    it.copy(searchUiState = foreignSearchUiState)
                }
            }

            TourGroupType.DOMESTIC -> {
                domesticSearchUiState = domesticSearchUiState.copy(travelType = selectedTravelType)
                _state.update {
                    it.copy(searchUiState = domesticSearchUiState)
                }
            }
        }
    }

    /**
     * Clears the sheet contents as well as the flag, so the next open rebuilds them from the
     * current selection.
     */
    private fun dismissDepartureBottomSheet() {
        _state.update {
            it.copy(
                departureBottomSheetUiState = null,
                isShowDepartureBottomSheet = false
            )
        }
    }

    private fun dismissTravelTypeBottomSheet() {
        _state.update {
            it.copy(
                travelTypeBottomSheetUiState = null,
                isShowTravelTypeBottomSheet = false
            )
        }
    }

    /**
     * The only place the guarantee flag is persisted. It is reached from GoBack and from a
     * successful search() date check.
     */
    private fun saveTourGuaranteed() {
        PreferencesTool.putBoolean(PreferencesKey.TOUR_IS_GUARANTEED, isTourGuaranteed)
    }

    private fun goBack() {
        emitEffect(TourGroupHomeContract.Effect.NavigateBack)
    }

    /**
     * Arms the counter only once. Later calls do nothing while tasks are outstanding or after the
     * initial load has finished.
     */
    private fun startInitialLoad(taskCount: Int) {
        if (!isInitialLoadPending || initialLoadRemaining > 0) return
        initialLoadRemaining = taskCount
        initialLoadStartTime = SystemClock.elapsedRealtime()
    }

    // Keeps the initial loading visible for at least MIN_INITIAL_LOADING_MILLIS
    private fun finishInitialLoadTask() {
        // Extra calls, such as from a second Initialize after loading ended, do nothing here.
        if (!isInitialLoadPending || initialLoadRemaining <= 0) return

        initialLoadRemaining -= 1
        if (initialLoadRemaining == 0) {
            isInitialLoadPending = false
            val elapsed = SystemClock.elapsedRealtime() - initialLoadStartTime
            // For example, if both tasks finish after 300 ms, then 1000 - 300 = 700 ms are still
            // waited before the flag is cleared.
            val remaining = MIN_INITIAL_LOADING_MILLIS - elapsed
            if (remaining <= 0) {
                _state.update { it.copy(isInitialLoading = false) }
            } else {
                launch {
                    delay(remaining)
                    _state.update { it.copy(isInitialLoading = false) }
                }
            }
        }
    }

    private fun goSearchKeyword() {
        emitEffect(TourGroupHomeContract.Effect.NavigateSearchKeyword)
    }

    private fun goFavorite() {
        emitEffect(TourGroupHomeContract.Effect.NavigateFavorite)
    }

    /**
     * Only the active tab's copy changes, and the other tab keeps its own sign-up setting.
     */
    private fun updateSignUpEnabled(isSignUp: Boolean) {
        isEnabledSignUp = isSignUp
        when (_state.value.searchUiState.type) {
            TourGroupType.FOREIGN -> {
                foreignSearchUiState = foreignSearchUiState.copy(isEnabledSignUp = isSignUp)
                _state.update {
                    it.copy(searchUiState = foreignSearchUiState)
                }
            }

            TourGroupType.DOMESTIC -> {
                domesticSearchUiState = domesticSearchUiState.copy(isEnabledSignUp = isSignUp)
                _state.update {
                    it.copy(searchUiState = domesticSearchUiState)
                }
            }
        }
    }

    /**
     * The field feeds saveTourGuaranteed. Only the active tab's state receives the new value.
     */
    private fun updateTourGuaranteed(isGuaranteed: Boolean) {
        isTourGuaranteed = isGuaranteed
        when (_state.value.searchUiState.type) {
            TourGroupType.FOREIGN -> {
                foreignSearchUiState = foreignSearchUiState.copy(isTourGuaranteed = isGuaranteed)
                _state.update {
                    it.copy(searchUiState = foreignSearchUiState)
                }
            }

            TourGroupType.DOMESTIC -> {
                domesticSearchUiState = domesticSearchUiState.copy(isTourGuaranteed = isGuaranteed)
                _state.update {
                    it.copy(searchUiState = domesticSearchUiState)
                }
            }
        }
    }


    /**
     * Each effect is emitted from its own launch block. With no collector, emit returns at once
     * and the effect is lost.
     */
    private fun emitEffect(effect: TourGroupHomeContract.Effect) {
        launch {
            _effect.emit(effect)
        }
    }

    /**
     * Country is the region title and area is the destination name, both used only for analytics.
     */
    private data class DestinationGaInfo(
        val country: String?,
        val area: String?
    )

    /**
     * Parameter keys for the analytics events built by buildParams.
     */
    private object TourGroupGa4Param {
        const val SEARCH_TYPE = "search_type"
        const val SEARCH_TOURIST_COUNTRY = "search_tourist_country"
        const val SEARCH_TOURIST_AREA = "search_tourist_area"
        const val SEARCH_ARRIVE = "search_arrive"
        const val SEARCH_DATE = "search_date"
        const val SEARCH_DAY = "search_day"
        const val SEARCH_OTHER = "search_other"
        const val TD_CATEGORY = "TD_category"
        const val TD_LOCATION = "TD_location"
        const val TD_CONTENT = "TD_content"
    }

    companion object {
        private const val DEPARTURE_BOTTOM_SHEET_TITLE = "出發地"
        private const val TRAVEL_TYPE_BOTTOM_SHEET_TITLE = "旅遊型態"
        /**
         * Argument passed to getHomeInit by both the initial load and refresh.
         */
        private const val PRODUCT_TYPE_HOME = "TNew"
        private const val COMPANY_TYPE_TOUR_GROUP = "團體"
        private const val TAIWAN = "台灣"
        /**
         * Floor applied by finishInitialLoadTask to how long the initial loading flag stays set.
         */
        private const val MIN_INITIAL_LOADING_MILLIS = 1_000L
        /**
         * Equals 86,400,000 ms and is used by calculateSearchDay to turn a millisecond gap into
         * days.
         */
        private const val MILLIS_PER_DAY = 24L * 60L * 60L * 1000L
    }
}
