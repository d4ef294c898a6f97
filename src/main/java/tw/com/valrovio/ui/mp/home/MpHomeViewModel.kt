/*
 * Runs the flight search home screen: each UI intent becomes an atomic update of one immutable
 * state on a StateFlow, or a one-off effect on a SharedFlow such as navigation, a calendar, a
 * bottom sheet or an analytics event. Three search tab states (round, one-way, multi) are built
 * from the saved previous searches at construction. They are rebuilt when the search-init response
 * arrives, and that response also supplies the regions, cabin classes, date limits and warnings
 * that later pickers, validation and request building read. A search validates the selected tab,
 * builds the request, stores it as the previous and recent search, reloads the history list and
 * then emits navigation.
 */
package tw.com.valrovio.ui.mp.home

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
import tw.com.valrovio.api.request.mp.MpSearchLocation
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.request.mp.PaxNos
import tw.com.valrovio.api.response.home.HomeInitModuleData
import tw.com.valrovio.api.response.home.HomeInitResponse
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.ServiceClass
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.interfac1.IFooterRepository
import tw.com.valrovio.repository.interfac1.IMpHistorySearchRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository
import tw.com.valrovio.repository.interfac1.mp.IMpHomeRepository
import tw.com.valrovio.repository.interfac1.mp.IMpPreviousSearchRepository
import tw.com.valrovio.ui.common.compose.BottomSelectorUiState
import tw.com.valrovio.ui.component.ad.HomeAdUiStateMapper
import tw.com.valrovio.ui.mp.home.MpHomeContract.Effect
import tw.com.valrovio.ui.mp.home.MpHomeContract.Intent
import tw.com.valrovio.ui.mp.home.recentsearch.MpHistorySearch
import tw.com.valrovio.ui.mp.home.recentsearch.MpHistorySearchManager
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchMultipleSegmentsItemUiState
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchMultipleSegmentsUiState
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchPassenger
import tw.com.valrovio.ui.mp.home.search.MpHomeSearchUiState
import tw.com.valrovio.util.DateFormat

/**
 * Home modules come from homeRepository, the footer company text from footerRepository and search
 * init data from mpHomeRepository. The recent-search repository is reached only through the
 * history manager, and the previous-search repository both seeds the tabs and records each new
 * search.
 */
class MpHomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val footerRepository: IFooterRepository,
    private val mpHomeRepository: IMpHomeRepository,
    private val mpRecentSearchRepository: IMpHistorySearchRepository,
    private val mpPreviousSearchRepository: IMpPreviousSearchRepository,
) : BaseViewModel() {

    /**
     * Effects are emitted from a coroutine in emitEffect. A SharedFlow built with default
     * arguments has no replay, so an effect emitted while nothing is collecting is not delivered
     * later.
     */
    private val _effect = MutableSharedFlow<MpHomeContract.Effect>()
    val effect: SharedFlow<MpHomeContract.Effect> = _effect.asSharedFlow()

    /** Composable 使用 StateFlow 監聽狀態變更 */
    private val _state = MutableStateFlow(MpHomeContract.State(searchUiState = emptyList()))
    /**
     * This is a read-only view. Every change goes through _state.update, which applies each copy
     * to the latest value atomically.
     */
    val state: StateFlow<MpHomeContract.State> = _state.asStateFlow()
    /**
     * Stays true until the counter set by startInitialLoad has reached zero once. After that,
     * startInitialLoad and finishInitialLoadTask both return early, so isInitialLoading is never
     * changed again by them.
     */
    private var isInitialLoadPending = true
    /**
     * Number of counted initial requests that have not yet reached their finally block. Zero means
     * no load is in progress.
     */
    private var initialLoadRemaining = 0
    /**
     * Uses elapsed realtime rather than wall-clock time, so the minimum loading duration is not
     * affected by changes to the device clock.
     */
    private var initialLoadStartTime = 0L
    /**
     * Holds the rules for both search kinds. It receives the selected tab state and the current
     * searchInit, which may still be null.
     */
    private val validator = MpHomeSearchValidator()
    /**
     * Created lazily on the first history read or write, and wraps the recent-search repository
     * for the whole ViewModel lifetime.
     */
    private val historySearchManager by lazy { MpHistorySearchManager(mpRecentSearchRepository) }
    /**
     * The three lateinit tab states are assigned in init before anything reads them, and are
     * reassigned when search init arrives. They are only seeds copied into _state, and later user
     * edits live only in _state.
     */
    private lateinit var roundSearchUiState: MpHomeSearchUiState
    private lateinit var oneWaySearchUiState: MpHomeSearchUiState
    private lateinit var multiSearchUiState: MpHomeSearchUiState
    /**
     * Null until getMpSearchInit or refresh succeeds. While it is null, pickers get empty lists,
     * cabin lookups fall back to the no-limit class, and the validator receives null.
     */
    private var searchInit: MpHomeInitResponse? = null
    /**
     * Keyword destination code kept until the search-init response is applied, so it can be
     * resolved again with full location details.
     */
    private var pendingKeywordDestinationCode: String? = null

    /**
     * At construction searchInit is still null, so the default argument gives no minimum date and
     * saved dates are only normalized, never cleared.
     */
    init {
        initSearchUiStateFromPreviousSearch()
        // Tab order in the list is round, one-way, multi. Lookups elsewhere go by type, not by
        // position.
        _state.update { it.copy(searchUiState = listOf(roundSearchUiState, oneWaySearchUiState, multiSearchUiState)) }
    }

    /**
     * 將 UI Intent 轉成實際的狀態更新與副作用（如 API 呼叫 / 導航事件）。
     */
    fun handleIntent(intent: Intent) {
        // Each intent maps to one private handler. Search and ReSearch share search() and differ
        // only in the source tag, which decides whether the GA4 search event is logged.
        when (intent) {
            is Intent.Initialize -> initialize()
            is Intent.Refresh -> refresh()
            is Intent.GoBack -> goBack()
            is Intent.GoToLink -> {
                // A link tap emits two separate effects, navigation first and the analytics event
                // second.
                goToLink(intent.linkParams, intent.linkType)
                logLinkEvent(intent)
            }

            is Intent.UpdateSearchTabType -> selectSearchTab(intent.type)
            is Intent.ChangeLocation -> changeLocation()
            is Intent.UpdateDirectEnabled -> updateDirectEnabled(intent.isDirect)
            is Intent.SelectDeparture -> selectDeparture()
            is Intent.SelectDestination -> selectDestination()
            is Intent.SelectMultiDeparture -> selectMultiDeparture(intent.index)
            is Intent.SelectMultiDestination -> selectMultiDestination(intent.index)
            is Intent.SelectMultiDate -> selectMultiDate(intent.index)
            is Intent.DeleteMultiSegment -> deleteMultiSegment(intent.index)
            is Intent.AddDestination -> addDestination()
            is Intent.SelectDate -> selectDate()
            is Intent.SelectPassengerNo -> selectPassengerNo()
            is Intent.SelectCabinType -> selectCabinType()
            is Intent.SelectedTaiwanLocation -> selectedTaiwanLocation(intent.index)
            is Intent.SelectedDeparture -> selectedDeparture(intent.location)
            is Intent.SelectedDestination -> selectedDestination(intent.location)
            is Intent.BindKeywordDestination -> bindKeywordDestination(intent.code)
            is Intent.SelectedDate -> selectedDate(intent.startDate, intent.endDate)
            is Intent.SelectedPassengerNo -> selectedPassengerNo(intent.adult, intent.child, intent.infant)
            is Intent.SelectedCabinType -> selectedCabinType(intent.index)
            is Intent.DismissPassengerNoBottomSheet -> dismissPassengerNoBottomSheet()
            is Intent.DismissTaiwanLocationBottomSheet -> dismissTaiwanLocationBottomSheet()
            is Intent.DismissCabinTypeBottomSheet -> dismissCabinTypeBottomSheet()
            is Intent.Search -> search(SEARCH_FROM_HOME)
            is Intent.ReSearch -> search(SEARCH_FROM_RE_SEARCH)
            is Intent.SearchHistory -> searchHistory(intent.searchHistory)
            is Intent.ClearHistory -> clearHistory()
        }
    }

    /**
     * The counter is set to 2 because only getHomeInit and getMpSearchInit call
     * finishInitialLoadTask. History is read synchronously and company data is not counted, so
     * neither of them holds the loading flag up.
     */
    private fun initialize() {
        startInitialLoad(2) // getHomeInit と getMpSearchInit、各 1 回ずつ
        getHomeInit()
        getMpSearchInit()
        getMpHistorySearch()
        getCompanyData()
    }

    private fun refresh() {
        // Ignores a refresh while one is running. The flag is raised after the synchronous history
        // reload and lowered in finally.
        if (_state.value.isRefreshing) return

        getMpHistorySearch()
        _state.update { it.copy(isRefreshing = true) }
        // The three requests run one after another in one coroutine. If any of them throws, none
        // of the fields below are written, but finally still clears isRefreshing.
        launch {
            try {
                val homeInitResponse = homeRepository.getHomeInit(PRODUCT_TYPE_MP)
                val searchInitResponse = mpHomeRepository.getSearchLocationInit()
                val companyResponse = footerRepository.getColaCompanyData(COMPANY_TYPE_MP)

                searchInit = searchInitResponse
                // This picks the first entry whose display flag is set and writes an empty string
                // when none is, so a warning shown earlier disappears. getMpSearchInit instead
                // looks only at the first entry.
                val warningInfo = searchInitResponse.warningInfoList?.firstOrNull { it.warningDisplay }
                    ?.warningMessage.orEmpty()

                // Refresh replaces searchInit and rebuilds the cabin sheet but does not rebuild
                // the three tab states, so user edits on the tabs survive a pull-to-refresh.
                _state.update { state ->
                    state.copy(
                        warningText = warningInfo,
                        modules = mapHomeModules(homeInitResponse.moduleDataList),
                        companyText = companyResponse.msg.orEmpty(),
                        cabinTypeBottomSheetUiState = getCabinUiState(),
                    )
                }
            } finally {
                // Runs on success and on failure alike, so the refresh indicator can never stay
                // stuck.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    /**
     * The modules request for the initial load. If it fails, modules stay unchanged, and finally
     * still counts the task down.
     */
    private fun getHomeInit() {
        launch {
            homeRepository.getHomeInit(PRODUCT_TYPE_MP)
        }.success { mpHomeInitResponse ->
            _state.update { state ->
                state.copy(modules = mapHomeModules(mpHomeInitResponse.moduleDataList))
            }
        }.finally {
            // Called whether or not the request succeeded, so a failed call cannot keep the
            // initial loading flag up.
            finishInitialLoadTask()
        }
    }

    /**
     * Stores the search-init response, then rebuilds the tabs with its minimum date, rebuilds the
     * cabin sheet, applies the warning and re-applies any pending keyword destination, in that
     * order.
     */
    private fun getMpSearchInit() {
        launch {
            mpHomeRepository.getSearchLocationInit()
        }.success { mpHomeInitResponse ->
            searchInit = mpHomeInitResponse
            // Rebuilding now clears saved dates that fall before minSearchDate. The rebuilt tabs
            // replace those in state, so tab edits made before this response arrives are
            // overwritten.
            initSearchUiStateFromPreviousSearch(mpHomeInitResponse.minSearchDate)
            // Computed after the rebuild, so the sheet's selected index matches the restored cabin
            // name of the selected tab.
            val cabinUiState = getCabinUiState()
            _state.update { state ->
                state.copy(
                    searchUiState = listOf(roundSearchUiState, oneWaySearchUiState, multiSearchUiState),
                    cabinTypeBottomSheetUiState = cabinUiState,
                )
            }
            // Only the first warning entry is checked, and it is shown only when its display flag
            // is set. Otherwise warningText keeps whatever value it had.
            mpHomeInitResponse.warningInfoList?.firstOrNull()?.let {
                if (it.warningDisplay) {
                    _state.update { state -> state.copy(warningText = it.warningMessage) }
                }
            }
            // Runs after the tabs are replaced, so a keyword destination bound earlier is set
            // again, this time resolved against arrivalRegionList.
            applyPendingKeywordDestination()
        }.finally {
            // Counts this task down even when the request fails.
            finishInitialLoadTask()
        }
    }

    /**
     * Any journey type with no saved search falls back to defaults: the Taipei departure, an empty
     * destination, no dates, one adult, the no-limit cabin name and direct off. The direct flag is
     * never restored from a saved search.
     */
    private fun initSearchUiStateFromPreviousSearch(minSearchDate: String? = searchInit?.minSearchDate) {
        val minSearchDateMillis = parseMinSearchDateMillis(minSearchDate)

        // The previous-search repository returns null for a journey type that has never been
        // searched.
        val previousRound = mpPreviousSearchRepository.getRound()
        roundSearchUiState = if (previousRound == null) {
            MpHomeSearchUiState(
                type = MpSearchType.ROUND,
                departureLocation = defaultTaipeiLocation(),
                destinationLocation = emptyLocation(),
                startDate = "",
                endDate = "",
                passengerNo = MpHomeSearchPassenger(
                    adult = 1,
                    child = 0,
                    infant = 0,
                ),
                cabinName = "不限",
                isDirect = false,
            )
        } else {
            // Only the first saved segment is used. It carries both the outbound and return dates
            // of the round trip.
            val segment = previousRound.segmentsList.first()
            val startDate = clearDateIfBeforeMinSearchDate(segment.startDate, minSearchDateMillis)
            // The return date is dropped whenever the departure date was dropped, so a round trip
            // never keeps an end date without a start date.
            val endDate = if (startDate.isEmpty()) "" else clearDateIfBeforeMinSearchDate(segment.endDate, minSearchDateMillis)

            MpHomeSearchUiState(
                type = MpSearchType.ROUND,
                departureLocation = segment.departure,
                destinationLocation = segment.destination,
                startDate = startDate,
                endDate = endDate,
                passengerNo = MpHomeSearchPassenger(
                    adult = previousRound.passengerNo.adult,
                    child = previousRound.passengerNo.child,
                    infant = previousRound.passengerNo.infant,
                ),
                cabinName = previousRound.cabin.className,
                isDirect = false,
            )
        }

        // The same fallback as the round tab, typed ONE_WAY.
        val previousOneWay = mpPreviousSearchRepository.getOneWay()
        oneWaySearchUiState = if (previousOneWay == null) {
            MpHomeSearchUiState(
                type = MpSearchType.ONE_WAY,
                departureLocation = defaultTaipeiLocation(),
                destinationLocation = emptyLocation(),
                startDate = "",
                endDate = "",
                passengerNo = MpHomeSearchPassenger(
                    adult = 1,
                    child = 0,
                    infant = 0,
                ),
                cabinName = "不限",
                isDirect = false,
            )
        } else {
            // One-way restores only the start date, and endDate is always empty on this tab.
            val segment = previousOneWay.segmentsList.first()
            val startDate = clearDateIfBeforeMinSearchDate(segment.startDate, minSearchDateMillis)

            MpHomeSearchUiState(
                type = MpSearchType.ONE_WAY,
                departureLocation = segment.departure,
                destinationLocation = segment.destination,
                startDate = startDate,
                endDate = "",
                passengerNo = MpHomeSearchPassenger(
                    adult = previousOneWay.passengerNo.adult,
                    child = previousOneWay.passengerNo.child,
                    infant = previousOneWay.passengerNo.infant,
                ),
                cabinName = previousOneWay.cabin.className,
                isDirect = false,
            )
        }

        // Multi search keeps its locations and dates per segment. The tab-level location and date
        // fields stay empty.
        val previousMulti = mpPreviousSearchRepository.getMulti()
        // The default multi search has two empty segments, with Taipei as the first departure.
        // Neither segment can be deleted, and adding more is allowed.
        multiSearchUiState = if (previousMulti == null) {
            MpHomeSearchUiState(
                type = MpSearchType.MULTI,
                departureLocation = emptyLocation(),
                destinationLocation = emptyLocation(),
                startDate = "",
                endDate = "",
                multipleSegmentsUiState = MpHomeSearchMultipleSegmentsUiState(
                    segmentsList = listOf(
                        MpHomeSearchMultipleSegmentsItemUiState(
                            departureLocation = defaultTaipeiLocation(),
                            destinationLocation = emptyLocation(),
                            startDate = "",
                            isCanDelete = false,
                        ),
                        MpHomeSearchMultipleSegmentsItemUiState(
                            departureLocation = emptyLocation(),
                            destinationLocation = emptyLocation(),
                            startDate = "",
                            isCanDelete = false,
                        ),
                    ),
                    isAddDestinations = true,
                ),
                passengerNo = MpHomeSearchPassenger(
                    adult = 1,
                    child = 0,
                    infant = 0,
                ),
                cabinName = "不限",
                isDirect = false,
            )
        } else {
            // Delete flags follow the same rule as updateSegmentDeleteFlag: with more than two
            // segments, all but the first are deletable. For example, three saved segments give
            // false, true, true.
            val segments = previousMulti.segmentsList.mapIndexed { index, segment ->
                MpHomeSearchMultipleSegmentsItemUiState(
                    departureLocation = segment.departure,
                    destinationLocation = segment.destination,
                    startDate = clearDateIfBeforeMinSearchDate(segment.startDate, minSearchDateMillis),
                    isCanDelete = previousMulti.segmentsList.size > 2 && index != 0,
                )
            }

            // Adding stays allowed only below six segments, so a restored list of six segments
            // disables it.
            MpHomeSearchUiState(
                type = MpSearchType.MULTI,
                departureLocation = emptyLocation(),
                destinationLocation = emptyLocation(),
                startDate = "",
                endDate = "",
                multipleSegmentsUiState = MpHomeSearchMultipleSegmentsUiState(
                    segmentsList = segments,
                    isAddDestinations = segments.size < 6,
                ),
                passengerNo = MpHomeSearchPassenger(
                    adult = previousMulti.passengerNo.adult,
                    child = previousMulti.passengerNo.child,
                    infant = previousMulti.passengerNo.infant,
                ),
                cabinName = previousMulti.cabin.className,
                isDirect = false,
            )
        }
    }

    /**
     * Returns "" for empty input. Otherwise it rewrites full-width parentheses as a space plus
     * ASCII parentheses, then clears the date if it parses to a time before the minimum. With no
     * minimum, the date is kept unparsed.
     */
    private fun clearDateIfBeforeMinSearchDate(dateString: String, minSearchDateMillis: Long?): String {
        if (dateString.isEmpty()) return ""

        val slashDateWithWeekday = dateString.replace("（", " (").replace("）", ")")
        if (minSearchDateMillis == null) return slashDateWithWeekday

        // The weekday suffix is stripped before parsing with the slash pattern. If a minimum
        // exists but the date cannot be parsed, it is cleared.
        val slashDate = DateFormat.toSlashDateFromWeekdayFormat(slashDateWithWeekday)
        val date = DateFormat.parseStringToDate(slashDate, "yyyy/MM/dd") ?: return ""
        // Only strictly earlier times are cleared, so a date whose parsed time equals the minimum
        // is kept.
        return if (date.time < minSearchDateMillis) "" else slashDateWithWeekday
    }

    /**
     * Null or blank input means no minimum.
     */
    private fun parseMinSearchDateMillis(minSearchDate: String?): Long? {
        val dateString = minSearchDate?.trim().orEmpty()
        if (dateString.isEmpty()) return null

        // The zero-padded slash pattern is tried first, and the unpadded one only if that yields
        // null. If both fail, there is no minimum.
        return DateFormat.parseStringToDate(dateString, "yyyy/MM/dd")?.time
            ?: DateFormat.parseStringToDate(dateString, "yyyy/M/d")?.time
    }

    /**
     * Sheet items are the serviceClassList names. The selected tab's cabin name picks the index,
     * falling back to the first item when the name is not listed, including when the list is
     * empty.
     */
    private fun getCabinUiState(): BottomSelectorUiState {
        val cabinList = searchInit?.serviceClassList?.map { it.className } ?: emptyList()
        val selectedCabinName = getSelectedSearchUiState()?.cabinName
        // indexOfFirst returns -1 when nothing matches, and that is mapped to DEFAULT_INDEX.
        val selectedIndex = cabinList.indexOfFirst { it == selectedCabinName }.let {
            if (it != -1) it else DEFAULT_INDEX
        }

        return BottomSelectorUiState(
            title = CABIN_TYPE_BOTTOM_SHEET_TITLE,
            selectedIndex = selectedIndex,
            itemList = cabinList,
        )
    }

    /**
     * Not counted in the initial load. A null message leaves companyText unchanged.
     */
    private fun getCompanyData() {
        launch {
            footerRepository.getColaCompanyData(COMPANY_TYPE_MP)
        }.success { colaCompanyDataResponse ->
            colaCompanyDataResponse.msg?.let { companyMessage ->
                _state.update { state -> state.copy(companyText = companyMessage) }
            }
        }
    }

    // region Flight Search

    private fun selectSearchTab(type: MpSearchType) {
        // Only the tab type changes. Each tab keeps its own state in searchUiState, so switching
        // back shows the earlier inputs.
        _state.update { state -> state.copy(searchType = type) }
    }

    /**
     * Finds the selected tab's state by type. It is null only if no entry has that type.
     */
    private fun getSelectedSearchUiState() =
        _state.value.searchUiState.firstOrNull { it.type == getSelectedSearchType() }

    private fun getSelectedSearchType() = _state.value.searchType

    private fun selectDeparture() {
        // The region list is copied into an ArrayList for the navigation effect, and is empty
        // until search init has loaded.
        emitEffect(Effect.NavigateSelectDeparture(ArrayList(searchInit?.departureRegionList ?: emptyList())))
    }

    private fun selectDestination() {
        // Uses the arrival regions, the same list resolveDestination searches for keyword codes.
        emitEffect(MpHomeContract.Effect.NavigateSelectDestination(ArrayList(searchInit?.arrivalRegionList ?: emptyList())))
    }

    /**
     * Removes the segment at index from the multi tab, then recomputes the delete flags and the
     * add flag. For example, deleting one of three segments leaves two undeletable segments and
     * allows adding again. An index outside the list removes nothing.
     */
    private fun deleteMultiSegment(index: Int) {
        val targetType = MpSearchType.MULTI
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { uiState ->
                if (uiState.type != targetType) {
                    return@map uiState
                }

                // Filtering by position, not by equality, removes exactly one entry even when two
                // segments hold equal values.
                val segments = uiState.multipleSegmentsUiState?.segmentsList.orEmpty()
                    .filterIndexed { itemIndex, _ -> itemIndex != index }
                    .updateSegmentDeleteFlag()

                uiState.copy(
                    multipleSegmentsUiState = uiState.multipleSegmentsUiState?.copy(
                        segmentsList = segments,
                        isAddDestinations = segments.size < 6,
                    ),
                )
            })
        }
    }

    /**
     * Appends an empty segment to the multi tab. It requires the multi tab to have at least one
     * segment, because the new departure is read from the last segment.
     */
    private fun addDestination() {
        val targetType = MpSearchType.MULTI
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { uiState ->
                if (uiState.type != targetType) {
                    return@map uiState
                }

                val segments = uiState.multipleSegmentsUiState?.segmentsList.orEmpty()
                // The new segment departs from the previous segment's destination. For example,
                // A→B plus an added segment gives B→(empty), with no date.
                val newSegment = MpHomeSearchMultipleSegmentsItemUiState(
                    departureLocation = segments.last().destinationLocation,
                    destinationLocation = emptyLocation(),
                    startDate = "",
                    isCanDelete = true,
                )
                // For example, two segments become three with flags false, true, true.
                // isAddDestinations stays true until the list reaches six.
                val updatedSegments = (segments + newSegment).updateSegmentDeleteFlag()

                uiState.copy(
                    multipleSegmentsUiState = uiState.multipleSegmentsUiState?.copy(
                        segmentsList = updatedSegments,
                        isAddDestinations = updatedSegments.size < 6,
                    ),
                )
            })
        }
    }

    /**
     * 兩段以下皆不可刪除；超過兩段時第一段固定不可刪除，其他段可刪除。
     */
    private fun List<MpHomeSearchMultipleSegmentsItemUiState>.updateSegmentDeleteFlag() =
        if (size <= 2) {
            // With two or fewer segments, no delete is offered, so the UI cannot bring the multi
            // search below two segments.
            map { it.copy(isCanDelete = false) }
        } else {
            // With three or more segments, every segment but the first can be deleted.
            mapIndexed { index, segment -> segment.copy(isCanDelete = index != 0) }
        }

    /**
     * Builds the calendar range from the search-init limits, which are empty strings while not
     * loaded, plus the current selection. Empty stored dates are passed as null, meaning no
     * preselection.
     */
    private fun selectDate() {
        val minSearchDate = searchInit?.minSearchDate.orEmpty()
        val maxSearchDate = searchInit?.maxSearchDate.orEmpty()
        val baseSelectedDateRange = MpSearchDateRange(
            startDate = null,
            endDate = null,
            minDate = minSearchDate,
            maxDate = maxSearchDate,
        )
        // The effect carries the search type so the calendar can offer a range for round trips and
        // a single date otherwise.
        val selectedDateRange = when (getSelectedSearchType()) {
            MpSearchType.ONE_WAY, MpSearchType.ROUND -> baseSelectedDateRange.copy(
                startDate = getSelectedSearchUiState()?.startDate?.takeIf { it.isNotEmpty() },
                endDate = getSelectedSearchUiState()?.endDate?.takeIf { it.isNotEmpty() },
            )

            // Multi search opens a single-date calendar for the segment at
            // searchMultiCurrentIndex, which selectMultiDate sets just before. An out-of-range
            // index gives no preselected date.
            MpSearchType.MULTI -> {
                val segmentsList = getSelectedSearchUiState()?.multipleSegmentsUiState?.segmentsList.orEmpty()
                baseSelectedDateRange.copy(
                    startDate = segmentsList.getOrNull(_state.value.searchMultiCurrentIndex)
                        ?.startDate
                        ?.takeIf { it.isNotEmpty() },
                    endDate = null,
                )
            }
        }

        emitEffect(
            MpHomeContract.Effect.ShowCalendar(
                type = getSelectedSearchType(),
                dateRange = selectedDateRange,
            )
        )
    }

    /**
     * The index is stored first, so the later selected-departure intent knows which segment to
     * update.
     */
    private fun selectMultiDeparture(index: Int) {
        updateSearchMultiCurrentIndex(index)

        // The first segment picks from the bottom-sheet list built from locationList. Every other
        // segment navigates to the departure region picker.
        if (index == DEFAULT_INDEX) {
            val taiwanLocationUiState = getTaiwanLocationUiState()
            _state.update { state ->
                state.copy(
                    taiwanLocationBottomSheetUiState = taiwanLocationUiState,
                    isShowTaiwanLocationBottomSheet = true,
                )
            }
            return
        }

        selectDeparture()
    }

    /**
     * The selection is matched on the locationValue of the first multi segment's departure. The
     * displayed items are the locationName of the same list, so the indexes line up. Without a
     * match, the first item is selected.
     */
    private fun getTaiwanLocationUiState(): BottomSelectorUiState {
        val locationList = searchInit?.locationList?.map { it.locationValue } ?: emptyList()
        val selectedLocationCode = _state.value.searchUiState
            .firstOrNull { it.type == MpSearchType.MULTI }
            ?.multipleSegmentsUiState
            ?.segmentsList
            ?.first()
            ?.departureLocation
            ?.locationValue
        val selectedIndex = locationList.indexOfFirst { it == selectedLocationCode }.let {
            if (it != -1) it else DEFAULT_INDEX
        }

        return BottomSelectorUiState(
            title = DEPARTURE_TYPE_BOTTOM_SHEET_TITLE,
            selectedIndex = selectedIndex,
            itemList = searchInit?.locationList?.map { it.locationName } ?: emptyList(),
        )
    }

    /**
     * Stores the segment index before navigating, so the returned destination goes to that
     * segment.
     */
    private fun selectMultiDestination(index: Int) {
        updateSearchMultiCurrentIndex(index)
        selectDestination()
    }

    /**
     * Stores the segment index before selectDate reads it to preselect that segment's date.
     */
    private fun selectMultiDate(index: Int) {
        updateSearchMultiCurrentIndex(index)
        selectDate()
    }

    private fun updateSearchMultiCurrentIndex(index: Int) {
        _state.update { state -> state.copy(searchMultiCurrentIndex = index) }
    }

    /**
     * Seeds the sheet with the selected tab's passenger counts. The counts are null when no
     * selected tab state exists.
     */
    private fun selectPassengerNo() {
        val passengerNo = getSelectedSearchUiState()?.passengerNo
        _state.update { state ->
            state.copy(
                passengerNoBottomSheetUiState = passengerNo,
                isShowPassengerNoBottomSheet = true,
            )
        }
    }

    /**
     * Recomputes only the selected index on the sheet built by getCabinUiState, so each tab shows
     * its own cabin. If no sheet state exists yet, it stays null while the show flag is still set.
     */
    private fun selectCabinType() {
        val cabinList = _state.value.cabinTypeBottomSheetUiState?.itemList ?: emptyList()
        val selectedCabinName = getSelectedSearchUiState()?.cabinName
        val selectedIndex = cabinList.indexOfFirst { it == selectedCabinName }.let {
            if (it == -1) DEFAULT_INDEX else it
        }
        _state.update { state ->
            state.copy(
                cabinTypeBottomSheetUiState = state.cabinTypeBottomSheetUiState?.copy(selectedIndex = selectedIndex),
                isShowCabinTypeBottomSheet = true,
            )
        }
    }

    /**
     * Applies the picked bottom-sheet location to the first multi segment's departure only.
     * Nothing happens while searchInit or its locationList is null.
     */
    private fun selectedTaiwanLocation(index: Int) {
        val location = searchInit?.locationList?.get(index) ?: return

        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { uiState ->
                if (uiState.type != MpSearchType.MULTI) {
                    return@map uiState
                }

                // Only position 0 changes. The other segments, including any departure chained
                // from an earlier destination, are kept.
                val segments = uiState.multipleSegmentsUiState?.segmentsList.orEmpty().mapIndexed { segmentIndex, segment ->
                    if (segmentIndex == 0) {
                        segment.copy(departureLocation = location)
                    } else {
                        segment
                    }
                }
                uiState.copy(
                    multipleSegmentsUiState = uiState.multipleSegmentsUiState?.copy(segmentsList = segments),
                )
            })
        }
    }

    /**
     * One-way and round change only the selected tab's departure. Multi changes the departure of
     * the segment at searchMultiCurrentIndex.
     */
    private fun selectedDeparture(location: Location) {
        val selectedSearchType = getSelectedSearchType()
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                when (selectedSearchType) {
                    MpSearchType.ONE_WAY, MpSearchType.ROUND -> updateDeparture(searchUiState, selectedSearchType, location)
                    MpSearchType.MULTI -> updateMultiDeparture(searchUiState, location)
                }
            })
        }
    }

    /**
     * Returns states of other types unchanged, so mapping over all tabs touches only the selected
     * one.
     */
    private fun updateDeparture(
        searchUiState: MpHomeSearchUiState,
        selectedSearchType: MpSearchType,
        location: Location,
    ) = if (searchUiState.type == selectedSearchType) {
        searchUiState.copy(departureLocation = location)
    } else {
        searchUiState
    }

    /**
     * Non-multi states and a missing segment list pass through unchanged.
     */
    private fun updateMultiDeparture(
        searchUiState: MpHomeSearchUiState,
        location: Location,
    ): MpHomeSearchUiState {
        if (searchUiState.type != MpSearchType.MULTI) {
            return searchUiState
        }

        // This is the index stored by selectMultiDeparture before navigation.
        val currentIndex = _state.value.searchMultiCurrentIndex
        val segments = searchUiState.multipleSegmentsUiState?.segmentsList ?: return searchUiState
        return searchUiState.copy(
            multipleSegmentsUiState = searchUiState.multipleSegmentsUiState?.copy(
                segmentsList = segments.mapIndexed { index, segment ->
                    if (index == currentIndex) {
                        segment.copy(departureLocation = location)
                    } else {
                        segment
                    }
                },
            ),
        )
    }

    /**
     * Mirrors selectedDeparture, except that a multi destination may also fill the next segment's
     * departure.
     */
    private fun selectedDestination(location: Location) {
        val selectedSearchType = getSelectedSearchType()
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                when (selectedSearchType) {
                    MpSearchType.ONE_WAY, MpSearchType.ROUND -> updateDestination(searchUiState, selectedSearchType, location)
                    MpSearchType.MULTI -> updateMultiDestination(searchUiState, location)
                }
            })
        }
    }

    /**
     * Blank codes are ignored. The destination is applied at once to both the one-way and round
     * tabs, and the code is also kept so it can be re-applied after search init.
     */
    private fun bindKeywordDestination(code: String) {
        if (code.isBlank()) return

        pendingKeywordDestinationCode = code
        setDestinationForOneWayAndRound(resolveDestination(code))
    }

    /**
     * Clears the pending code before applying it, so each bound code is re-applied at most once.
     */
    private fun applyPendingKeywordDestination() {
        val code = pendingKeywordDestinationCode ?: return
        pendingKeywordDestinationCode = null
        setDestinationForOneWayAndRound(resolveDestination(code))
    }

    /**
     * Searches every arrival region's locations for the code. With no match, or before search
     * init, it returns a Location carrying only the code, with blank name, type and value.
     */
    private fun resolveDestination(code: String): Location {
        return searchInit?.arrivalRegionList
            ?.asSequence()
            ?.flatMap { it.locationList.asSequence() }
            ?.firstOrNull { it.locationCode == code }
            ?: Location(
                locationCode = code,
                locationName = "",
                locationType = "",
                locationValue = "",
            )
    }

    /**
     * The default first departure for every journey type with no saved search.
     */
    private fun defaultTaipeiLocation() = Location(
        locationCode = DEFAULT_DEPARTURE_TAIPEI_CODE,
        locationName = DEFAULT_DEPARTURE_TAIPEI_NAME,
        locationType = DEFAULT_DEPARTURE_TAIPEI_TYPE,
        locationValue = DEFAULT_DEPARTURE_TAIPEI_VALUE,
    )

    /**
     * A blank Location marks an unset endpoint. updateMultiDestination checks for a blank code to
     * detect it.
     */
    private fun emptyLocation() = Location(
        locationCode = "",
        locationName = "",
        locationType = "",
        locationValue = "",
    )

    /**
     * Returns states of other types unchanged.
     */
    private fun updateDestination(
        searchUiState: MpHomeSearchUiState,
        selectedSearchType: MpSearchType,
        location: Location,
    ) = if (searchUiState.type == selectedSearchType) {
        searchUiState.copy(destinationLocation = location)
    } else {
        searchUiState
    }

    /**
     * Sets the current segment's destination and may chain it forward, as described next.
     */
    private fun updateMultiDestination(
        searchUiState: MpHomeSearchUiState,
        location: Location,
    ): MpHomeSearchUiState {
        if (searchUiState.type != MpSearchType.MULTI) {
            return searchUiState
        }

        // For example, with current index 1, segment 1 gets the destination, and segment 2 gets it
        // as its departure only if that departure code is blank. A departure already set is kept.
        val currentIndex = _state.value.searchMultiCurrentIndex
        val segments = searchUiState.multipleSegmentsUiState?.segmentsList ?: return searchUiState
        return searchUiState.copy(
            multipleSegmentsUiState = searchUiState.multipleSegmentsUiState?.copy(
                segmentsList = segments.mapIndexed { index, segment ->
                    when {
                        index == currentIndex -> segment.copy(destinationLocation = location)
                        // 下一段尚未設定出發地時，以本段選到的目的地作為下一段的出發地。
                        index == currentIndex + 1 && segment.departureLocation.locationCode.isBlank() ->
                            segment.copy(departureLocation = location)

                        else -> segment
                    }
                },
            ),
        )
    }

    /**
     * Skips the multi tab, because its locations live in segments.
     */
    private fun setDestinationForOneWayAndRound(location: Location) {
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                when (searchUiState.type) {
                    MpSearchType.ONE_WAY, MpSearchType.ROUND -> searchUiState.copy(destinationLocation = location)
                    MpSearchType.MULTI -> searchUiState
                }
            })
        }
    }

    /**
     * One-way and round update only the selected tab. A null endDate becomes empty, so a one-way
     * pick leaves no end date.
     */
    private fun selectedDate(startDate: String, endDate: String?) {
        val selectedSearchType = getSelectedSearchType()
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                when (selectedSearchType) {
                    MpSearchType.ONE_WAY, MpSearchType.ROUND -> updateDate(searchUiState, selectedSearchType, startDate, endDate)
                    MpSearchType.MULTI -> updateMultiDate(searchUiState, startDate)
                }
            })
        }
    }

    /**
     * Replaces both dates together, so picking a new range also replaces the earlier end date.
     */
    private fun updateDate(
        searchUiState: MpHomeSearchUiState,
        selectedSearchType: MpSearchType,
        startDate: String,
        endDate: String?,
    ) = if (searchUiState.type == selectedSearchType) {
        searchUiState.copy(
            startDate = startDate.orEmpty(),
            endDate = endDate.orEmpty(),
        )
    } else {
        searchUiState
    }

    /**
     * Only the segment at the current index gets the date, and later segments keep theirs.
     */
    private fun updateMultiDate(
        searchUiState: MpHomeSearchUiState,
        startDate: String,
    ): MpHomeSearchUiState {
        if (searchUiState.type != MpSearchType.MULTI) {
            return searchUiState
        }

        // This is the index set by selectMultiDate before the calendar opened.
        val currentIndex = _state.value.searchMultiCurrentIndex
        val segments = searchUiState.multipleSegmentsUiState?.segmentsList ?: return searchUiState
        return searchUiState.copy(
            multipleSegmentsUiState = searchUiState.multipleSegmentsUiState?.copy(
                segmentsList = segments.mapIndexed { index, segment ->
                    if (index == currentIndex) {
                        segment.copy(startDate = startDate)
                    } else {
                        segment
                    }
                },
            ),
        )
    }

    /**
     * The sheet's index maps into serviceClassList. While search init is missing, the no-limit
     * name is used.
     */
    private fun selectedCabinType(index: Int) {
        val selectedCabinName = searchInit?.serviceClassList?.get(index)?.className ?: "不限"
        val selectedSearchType = getSelectedSearchType()
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                if (searchUiState.type == selectedSearchType) {
                    searchUiState.copy(cabinName = selectedCabinName)
                } else {
                    searchUiState
                }
            })
        }
    }

    /**
     * Only adults plus children count toward PASSENGER_LIMIT. For example, 6 adults and 4 children
     * (10) are rejected and the sheet stays open, while 9 adults with 2 infants pass. A valid pick
     * also closes the sheet.
     */
    private fun selectedPassengerNo(adult: Int, child: Int, infant: Int) {
        if (adult + child > PASSENGER_LIMIT) {
            emitEffect(Effect.ShowPassengerNoError)
            return
        }

        _state.update { state ->
            state.copy(
                searchUiState = state.searchUiState.map { searchUiState ->
                    if (searchUiState.type == getSelectedSearchType()) {
                        searchUiState.copy(
                            passengerNo = MpHomeSearchPassenger(
                                adult = adult,
                                child = child,
                                infant = infant,
                            ),
                        )
                    } else {
                        searchUiState
                    }
                },
                passengerNoBottomSheetUiState = null,
                isShowPassengerNoBottomSheet = false,
            )
        }
    }

    /**
     * The searchFrom tag only decides below whether the GA4 search event is logged.
     */
    private fun search(searchFrom: String) {
        when (getSelectedSearchType()) {
            MpSearchType.ONE_WAY, MpSearchType.ROUND -> searchOneWayOrRound(searchFrom)
            MpSearchType.MULTI -> searchMulti(searchFrom)
        }
    }

    /**
     * Only the first call while pending and idle sets the counter. Repeated initialize calls
     * during or after the load do not restart it.
     */
    private fun startInitialLoad(taskCount: Int) {
        if (!isInitialLoadPending || initialLoadRemaining > 0) return
        initialLoadRemaining = taskCount
        initialLoadStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Each counted task calls this once. The last call ends the pending phase and clears
     * isInitialLoading no sooner than MIN_INITIAL_LOADING_MILLIS after the start.
     */
    private fun finishInitialLoadTask() {
        if (!isInitialLoadPending || initialLoadRemaining <= 0) return
        initialLoadRemaining--
        if (initialLoadRemaining > 0) return
        isInitialLoadPending = false

        val elapsedTime = SystemClock.elapsedRealtime() - initialLoadStartTime
        // For example, if both tasks finish after 300 ms, the delay is 700 ms. After 1200 ms it
        // would be -200, and the flag is cleared at once.
        val remainingDelay = MIN_INITIAL_LOADING_MILLIS - elapsedTime
        if (remainingDelay <= 0L) {
            _state.update { state -> state.copy(isInitialLoading = false) }
        } else {
            // Delays in a coroutine instead of blocking, so the minimum display time does not
            // freeze the caller.
            launch {
                delay(remainingDelay)
                _state.update { state -> state.copy(isInitialLoading = false) }
            }
        }
    }

    /**
     * A validation error becomes an effect and stops the search. On success the order is: log if
     * from home, save the previous search, save to history, reload the history list, then
     * navigate.
     */
    private fun searchOneWayOrRound(searchFrom: String) {
        val uiState = getSelectedSearchUiState() ?: return
        // The validator receives the current searchInit, which may be null before search init
        // loads.
        val validateResult = validator.validateOneWayOrRoundSearch(uiState, searchInit)
        val validatedSearch = when (validateResult) {
            is MpHomeSearchValidator.OneWayOrRoundSearchValidateResult.Error -> {
                emitEffect(validateResult.effect)
                return
            }

            is MpHomeSearchValidator.OneWayOrRoundSearchValidateResult.Success -> validateResult
        }

        val request = buildOneWayOrRoundSearchRequest(uiState, validatedSearch.departure, validatedSearch.destination)
        // Joins the validated names with "-", for example "A-B". searchHistory later splits
        // single-location history entries on "-".
        val locationText = buildString {
            append(validatedSearch.departure.locationName)
            append("-")
            append(validatedSearch.destination.locationName)
        }

        if (searchFrom == SEARCH_FROM_HOME) {
            logOneWayOrRoundSearchEvent(uiState, request)
        }

        // The saved cabin is the ServiceClass matching the request value, so the no-limit fallback
        // is stored when the chosen name had no match.
        mpPreviousSearchRepository.saveOneWayOrRound(
            departure = validatedSearch.departure,
            destination = validatedSearch.destination,
            startDate = validatedSearch.startDate,
            endDate = validatedSearch.endDate,
            passenger = uiState.passengerNo,
            cabin = getSelectedCabin(request.serviceClass),
        )
        historySearchManager.saveHistoryForSearch(
            MpHistorySearch(
                request = request,
                locationText = locationText,
                classText = uiState.cabinName,
            ),
        )
        // Reloaded right after saving, so the home list already shows this search.
        getMpHistorySearch()

        emitEffect(
            Effect.NavigateSearchResult(
                searchRequest = request,
                isDirect = uiState.isDirect,
                locationText = locationText,
                barTitle = locationText,
                warningInfo = getWarningInfo(),
            ),
        )
    }

    /**
     * The outbound leg goes departure→destination on startDate. A non-empty endDate adds a return
     * leg with the locations swapped. Both dates lose their weekday suffix.
     */
    private fun buildOneWayOrRoundSearchRequest(
        uiState: MpHomeSearchUiState,
        departure: Location,
        destination: Location,
    ): MpSearchRequest {
        val locationList = mutableListOf(
            MpSearchLocation(
                arrivalLocationCode = destination.locationCode,
                arrivalLocationType = destination.locationType,
                departureLocationCode = departure.locationCode,
                departureLocationType = departure.locationType,
                startDate = DateFormat.toSlashDateFromWeekdayFormat(uiState.startDate),
            ),
        )

        if (uiState.endDate.isNotEmpty()) {
            locationList.add(
                MpSearchLocation(
                    arrivalLocationCode = departure.locationCode,
                    arrivalLocationType = departure.locationType,
                    departureLocationCode = destination.locationCode,
                    departureLocationType = destination.locationType,
                    startDate = DateFormat.toSlashDateFromWeekdayFormat(uiState.endDate),
                ),
            )
        }

        // serviceClass is the classValue whose className matches the tab's cabin name, and is
        // empty when nothing matches or search init is missing.
        return MpSearchRequest(
            journeyType = uiState.type.journeyType,
            locationList = locationList,
            paxNos = PaxNos(
                adtCount = uiState.passengerNo.adult,
                chdCount = uiState.passengerNo.child,
                infCount = uiState.passengerNo.infant,
            ),
            serviceClass = searchInit?.serviceClassList?.firstOrNull { it.className == uiState.cabinName }?.classValue.orEmpty(),
        )
    }

    /**
     * The same flow as one-way and round. Here the history entry and the result list get the full
     * route text, while the bar title shows only the first segment.
     */
    private fun searchMulti(searchFrom: String) {
        val uiState = getSelectedSearchUiState() ?: return
        val validateResult = validator.validateMultiSearch(uiState, searchInit)
        val validatedSearch = when (validateResult) {
            is MpHomeSearchValidator.MultiSearchValidateResult.Error -> {
                emitEffect(validateResult.effect)
                return
            }

            is MpHomeSearchValidator.MultiSearchValidateResult.Success -> validateResult
        }

        val request = buildMultiSearchRequest(uiState, validatedSearch.segments)
        // For example, A→B then B→C gives "A-B-B-C".
        val apiLocationText = buildMultiLocationText(validatedSearch.segments)
        val firstSegment = validatedSearch.segments.first()
        // The bar title uses " - " with spaces and covers only the first segment.
        val locationText = "${firstSegment.departure.locationName} - ${firstSegment.destination.locationName}"

        if (searchFrom == SEARCH_FROM_HOME) {
            logMultiSearchEvent(uiState, request, validatedSearch.segments)
        }

        mpPreviousSearchRepository.saveMulti(
            segments = validatedSearch.segments,
            passenger = uiState.passengerNo,
            cabin = getSelectedCabin(request.serviceClass),
        )
        historySearchManager.saveHistoryForSearch(
            MpHistorySearch(
                request = request,
                locationText = apiLocationText,
                classText = uiState.cabinName,
            ),
        )
        getMpHistorySearch()

        emitEffect(
            Effect.NavigateSearchResult(
                searchRequest = request,
                isDirect = uiState.isDirect,
                locationText = apiLocationText,
                barTitle = locationText,
                warningInfo = getWarningInfo(),
            ),
        )
    }

    /**
     * Maps a request class value back to its ServiceClass. With no match, or no search init, it
     * returns a no-limit class with value ALL.
     */
    private fun getSelectedCabin(cabinValue: String) =
        searchInit?.serviceClassList
            ?.firstOrNull { it.classValue == cabinValue }
            ?: ServiceClass(className = "不限", classValue = "ALL")

    /**
     * One MpSearchLocation per validated segment, in segment order. The passenger and cabin values
     * come from the tab, as in the one-way/round builder.
     */
    private fun buildMultiSearchRequest(
        uiState: MpHomeSearchUiState,
        segments: List<MpHomeSearchValidator.MultiSegmentResult>,
    ): MpSearchRequest {
        return MpSearchRequest(
            journeyType = uiState.type.journeyType,
            locationList = segments.map { segment ->
                MpSearchLocation(
                    arrivalLocationCode = segment.destination.locationCode,
                    arrivalLocationType = segment.destination.locationType,
                    departureLocationCode = segment.departure.locationCode,
                    departureLocationType = segment.departure.locationType,
                    startDate = DateFormat.toSlashDateFromWeekdayFormat(segment.startDate),
                )
            },
            paxNos = PaxNos(
                adtCount = uiState.passengerNo.adult,
                chdCount = uiState.passengerNo.child,
                infCount = uiState.passengerNo.infant,
            ),
            serviceClass = searchInit?.serviceClassList?.firstOrNull { it.className == uiState.cabinName }?.classValue.orEmpty(),
        )
    }

    /**
     * Each segment contributes departure-destination, and segments are joined with "-" as well.
     */
    private fun buildMultiLocationText(segments: List<MpHomeSearchValidator.MultiSegmentResult>): String {
        return segments.joinToString(separator = "-") { segment ->
            "${segment.departure.locationName}-${segment.destination.locationName}"
        }
    }

    /**
     * Empty history is stored as null rather than an empty list. Otherwise each entry maps to an
     * MpHistoryUiState with the same fields.
     */
    private fun getMpHistorySearch() {
        val historySearch = historySearchManager.getHistoryForSearch()
        if (historySearch.isEmpty()) {
            _state.update { state -> state.copy(historySearchList = null) }
        } else {
            _state.update { state ->
                state.copy(
                    historySearchList = historySearch.map {
                        MpHistoryUiState(
                            request = it.request,
                            locationText = it.locationText,
                            classText = it.classText,
                        )
                    },
                )
            }
        }
    }

    /**
     * Uses a fresh mapper per call. Modules the mapper turns into null are dropped, and a null
     * list gives an empty result.
     */
    private fun mapHomeModules(
        moduleDataList: List<HomeInitModuleData>?,
    ): List<HomeModuleUiState> {
        val mapper = HomeAdUiStateMapper()
        return moduleDataList.orEmpty().mapNotNull {
            with(mapper) { it.toHomeModuleUiState() }
        }
    }

    // endregion

    private fun searchHistory(searchHistory: MpHistoryUiState) {
        // The three journey type literals choose the round, one-way or multi search event, and any
        // other value uses the round event.
        val journeyType = searchHistory.request.journeyType
        val searchAppFirebaseEvent = when (journeyType) {
            "來回" -> OtherEvent.APP_MP_SEARCH_FOR_ROUND
            "單程" -> OtherEvent.APP_MP_SEARCH_FOR_ONE_WAY
            "雙程" -> OtherEvent.APP_MP_SEARCH_FOR_MULTI
            else -> OtherEvent.APP_MP_SEARCH_FOR_ROUND
        }
        // For single-location entries, the stored text is split on "-" into departure and
        // destination names. Entries with more locations report no names or date.
        if (searchHistory.request.locationList.size == 1) {
            val locationText = searchHistory.locationText.split("-")
            val departure = locationText.getOrNull(0)
            val destination = locationText.getOrNull(1)
            // With one location, the join yields just its start date.
            val date = searchHistory.request.locationList.joinToString(separator = "-") { it.startDate }
            emitEffect(
                Effect.SetFirebaseEventFromSearch(
                    journeyType = journeyType,
                    departureName = departure,
                    destinationName = destination,
                    date = date,
                    serviceClass = searchHistory.classText,
                    isDirect = false,
                    searchFrom = SEARCH_FROM_HISTORY,
                    eventValue = searchAppFirebaseEvent,
                ),
            )
        } else {
            emitEffect(
                Effect.SetFirebaseEventFromSearch(
                    journeyType = journeyType,
                    departureName = null,
                    destinationName = null,
                    date = null,
                    serviceClass = searchHistory.classText,
                    isDirect = false,
                    searchFrom = SEARCH_FROM_HISTORY,
                    eventValue = searchAppFirebaseEvent,
                ),
            )
        }
        // The entry is saved again through the history manager and the list reloaded before
        // navigating with the stored request. The direct flag is always false on this path.
        historySearchManager.saveHistoryForSearch(
            MpHistorySearch(
                request = searchHistory.request,
                locationText = searchHistory.locationText,
                classText = searchHistory.classText,
            )
        )
        getMpHistorySearch()
        emitEffect(
            Effect.NavigateSearchResult(
                searchRequest = searchHistory.request,
                isDirect = false,
                locationText = searchHistory.locationText,
                barTitle = searchHistory.locationText,
                warningInfo = getWarningInfo(),
            )
        )
    }

    /**
     * Clears the stored history and hides the list by setting it to null, the same value
     * getMpHistorySearch uses for empty.
     */
    private fun clearHistory() {
        historySearchManager.clearHistoryForSearch()
        _state.update { state -> state.copy(historySearchList = null) }
    }

    /**
     * Parameter keys for the GA4 events below. buildParams drops any key whose value is null or
     * empty.
     */
    private object MpGa4Param {
        const val SEARCH_TYPE = "search_type"
        const val SEARCH_OTHER = "search_other"
        const val SEARCH_TOURIST_AREA = "search_tourist_area"
        const val SEARCH_ARRIVE = "search_arrive"
        const val SEARCH_DATE = "search_date"
        const val SEARCH_DAY = "search_day"
        const val TD_LOCATION = "TD_location"
        const val TD_CONTENT = "TD_content"
        const val TD_CATEGORY = "TD_category"
    }

    /**
     * Content falls back to itemRemark when itemText is empty. Top banners send only content,
     * while ads also send group name and module text.
     */
    private fun logLinkEvent(intent: Intent.GoToLink) {
        val typeKey = intent.itemText.ifEmpty { intent.itemRemark }

        val firebaseEvent = when (intent.gaType) {
            MpHomeLinkGaType.T_BANNER -> OtherEvent.APP_MP_HOME_T_BANNER_GA4
            MpHomeLinkGaType.AD -> OtherEvent.APP_MP_HOME_AD_GA4
        }
        val firebaseParams = when (intent.gaType) {
            MpHomeLinkGaType.T_BANNER -> {
                buildParams(MpGa4Param.TD_CONTENT to typeKey)
            }

            MpHomeLinkGaType.AD -> buildParams(
                MpGa4Param.TD_CATEGORY to intent.groupName,
                MpGa4Param.TD_LOCATION to intent.moduleText,
                MpGa4Param.TD_CONTENT to typeKey,
            )
        }

        logMpEvent(firebaseEvent, firebaseParams)
    }

    /**
     * GA4 `機票` 查詢事件：
     * 單程 / 雙程使用共用格式。
     */
    private fun logOneWayOrRoundSearchEvent(uiState: MpHomeSearchUiState, request: MpSearchRequest) {
        // No event is logged without a first location. Names come from the UI state through
        // displayLocation, and the dates come from the request's slash format.
        val location = request.locationList.firstOrNull() ?: return
        val departure = displayLocation(uiState.departureLocation)
        val destination = displayLocation(uiState.destinationLocation)
        // Trip length is only sent for ROUND, counting from the outbound date to the return leg's
        // date inclusively.
        val day = if (uiState.type == MpSearchType.ROUND) {
            calculateInclusiveDay(
                startDate = request.locationList.firstOrNull()?.startDate,
                endDate = request.locationList.getOrNull(1)?.startDate,
            )
        } else null

        logMpEvent(
            OtherEvent.APP_MP_HOME_SEARCH_GA4,
            buildParams(
                MpGa4Param.SEARCH_TYPE to MP_SEARCH_TYPE,
                MpGa4Param.SEARCH_OTHER to uiState.type.text,
                MpGa4Param.SEARCH_TOURIST_AREA to destination,
                MpGa4Param.SEARCH_ARRIVE to formatRoute(departure, destination),
                MpGa4Param.SEARCH_DATE to location.startDate,
                MpGa4Param.SEARCH_DAY to day,
                MpGa4Param.TD_LOCATION to uiState.cabinName,
                MpGa4Param.TD_CONTENT to if (uiState.isDirect) DIRECT_ONLY else null,
            ),
        )
    }

    /**
     * GA4 `機票` 多地查詢事件：
     * search_day 以第一段至最後一段的出發日期計算（含頭尾）。
     */
    private fun logMultiSearchEvent(
        uiState: MpHomeSearchUiState,
        request: MpSearchRequest,
        segments: List<MpHomeSearchValidator.MultiSegmentResult>,
    ) {
        // Destinations and routes are comma-joined per segment, for example "B,C" and "A/B,B/C".
        // Dates come from the request in segment order.
        logMpEvent(
            OtherEvent.APP_MP_HOME_SEARCH_GA4,
            buildParams(
                MpGa4Param.SEARCH_TYPE to MP_SEARCH_TYPE,
                MpGa4Param.SEARCH_OTHER to uiState.type.text,
                MpGa4Param.SEARCH_TOURIST_AREA to segments.joinToString(separator = ",") {
                    displayLocation(it.destination)
                },
                MpGa4Param.SEARCH_ARRIVE to segments.joinToString(separator = ",") { segment ->
                    formatRoute(
                        displayLocation(segment.departure),
                        displayLocation(segment.destination),
                    )
                },
                MpGa4Param.SEARCH_DATE to request.locationList.joinToString(separator = ",") { it.startDate },
                MpGa4Param.SEARCH_DAY to calculateInclusiveDay(
                    startDate = request.locationList.firstOrNull()?.startDate,
                    endDate = request.locationList.lastOrNull()?.startDate,
                ),
                MpGa4Param.TD_LOCATION to uiState.cabinName,
                MpGa4Param.TD_CONTENT to if (uiState.isDirect) DIRECT_ONLY else null,
            ),
        )
    }

    /**
     * Takes the first warning entry whatever its display flag. The warning text in state follows
     * that flag.
     */
    private fun getWarningInfo(): WarningInfo? {
        return searchInit?.warningInfoList?.firstOrNull()
    }

    /**
     * Joins with "/", for example "A/B". Multi routes are then comma-joined.
     */
    private fun formatRoute(departure: String, destination: String) =
        "$departure/$destination"

    /**
     * Prefers locationValue, then locationName, then locationCode, skipping blank ones.
     */
    private fun displayLocation(location: Location): String =
        location.locationValue.ifBlank { location.locationName }.ifBlank { location.locationCode }

    /**
     * Whole days between the two dates plus one. For example, dates two days apart give (2 days of
     * millis / MILLIS_PER_DAY) + 1 = "3", and the same date gives "1". An unparsable date gives
     * null, which buildParams drops.
     */
    private fun calculateInclusiveDay(startDate: String?, endDate: String?): String? {
        val start = DateFormat.parseStringToDate(startDate, "yyyy/MM/dd") ?: return null
        val end = DateFormat.parseStringToDate(endDate, "yyyy/MM/dd") ?: return null
        return (((end.time - start.time) / MILLIS_PER_DAY) + 1).toString()
    }

    /**
     * Analytics go out as an effect, so the collecting UI layer does the actual logging.
     */
    private fun logMpEvent(eventName: OtherEvent, params: Map<String, String>) {
        emitEffect(MpHomeContract.Effect.LogFirebaseEvent(eventName, params))
    }

    /**
     * For example, ("a" to "x", "b" to null, "c" to "") gives {a=x}.
     */
    private fun buildParams(vararg params: Pair<String, String?>): Map<String, String> =
        params.mapNotNull { (key, value) ->
            value?.takeIf { it.isNotEmpty() }?.let { key to it }
        }.toMap()

    private fun goToLink(linkParams: String, linkType: String) {
        emitEffect(MpHomeContract.Effect.NavigateLink(linkParams, linkType))
    }

    /**
     * Swaps departure and destination on the selected tab. For the multi tab these are the
     * tab-level fields, and the segments are not touched.
     */
    private fun changeLocation() {
        val selectedSearchType = getSelectedSearchType()
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                if (searchUiState.type == selectedSearchType) {
                    searchUiState.copy(
                        departureLocation = searchUiState.destinationLocation,
                        destinationLocation = searchUiState.departureLocation,
                    )
                } else {
                    searchUiState
                }
            })
        }
    }

    /**
     * Clears the seeded counts as well as hiding the sheet. The other two sheets only hide.
     */
    private fun dismissPassengerNoBottomSheet() {
        _state.update { state ->
            state.copy(
                passengerNoBottomSheetUiState = null,
                isShowPassengerNoBottomSheet = false,
            )
        }
    }

    /**
     * Only hides the sheet. Its list state stays and is rebuilt on the next open.
     */
    private fun dismissTaiwanLocationBottomSheet() {
        _state.update { state ->
            state.copy(isShowTaiwanLocationBottomSheet = false)
        }
    }

    private fun dismissCabinTypeBottomSheet() {
        _state.update { state ->
            state.copy(isShowCabinTypeBottomSheet = false)
        }
    }

    /**
     * 通知 Composable 執行返回動作。
     */
    private fun goBack() {
        emitEffect(Effect.NavigateBack)
    }

    /**
     * Only the selected tab's direct flag changes. It is read when searching and logging, but
     * never restored from a saved search.
     */
    private fun updateDirectEnabled(isDirect: Boolean) {
        val selectedSearchType = getSelectedSearchType()
        _state.update { state ->
            state.copy(searchUiState = state.searchUiState.map { searchUiState ->
                if (searchUiState.type == selectedSearchType) {
                    searchUiState.copy(isDirect = isDirect)
                } else {
                    searchUiState
                }
            })
        }
    }

    /**
     * 發送 UI 事件。
     */
    private fun emitEffect(effect: Effect) {
        // SharedFlow.emit suspends, so each effect is emitted in its own coroutine and the intent
        // handlers stay non-suspending.
        launch { _effect.emit(effect) }
    }

    /**
     * Private constants shared by the handlers, logging and default tab states.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Ceiling for adults plus children combined. Infants are not counted.
         */
        private const val PASSENGER_LIMIT = 9
        /**
         * Product type sent to getHomeInit, both on initialize and on refresh.
         */
        private const val PRODUCT_TYPE_MP = "MPNew"
        private const val COMPANY_TYPE_MP = "機票"
        private const val MP_SEARCH_TYPE = "機票"

        private const val DEPARTURE_TYPE_BOTTOM_SHEET_TITLE = "出發地"
        private const val CABIN_TYPE_BOTTOM_SHEET_TITLE = "艙等"

        private const val DEFAULT_CABIN_VALUE = "ALL"
        private const val DEFAULT_CABIN_NAME = "不限"

        /**
         * These fields build the default first departure used by defaultTaipeiLocation.
         */
        private const val DEFAULT_DEPARTURE_TAIPEI_CODE = "TPE"
        private const val DEFAULT_DEPARTURE_TAIPEI_NAME = "台北"
        private const val DEFAULT_DEPARTURE_TAIPEI_TYPE = "City"
        private const val DEFAULT_DEPARTURE_TAIPEI_VALUE = "台北"

        /**
         * Sent as GA4 content only when the tab's direct flag is on.
         */
        private const val DIRECT_ONLY = "限直飛"
        private const val NO_LIMIT = "不限"

        /**
         * Source tags. Only SEARCH_FROM_HOME triggers the GA4 search event, and the history tag
         * goes into the Firebase effect for history searches.
         */
        private const val SEARCH_FROM_HISTORY = "近期搜尋"
        private const val SEARCH_FROM_HOME = "搜尋"
        private const val SEARCH_FROM_RE_SEARCH = ""

        /**
         * 86,400,000 ms. calculateInclusiveDay divides a millisecond difference by this.
         */
        private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L
        /** 初始載入時 loading 最少顯示時間。 */
        private const val MIN_INITIAL_LOADING_MILLIS = 1_000L
    }
}
