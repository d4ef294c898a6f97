/*
 * Runs the hotel home screen: it holds one StateFlow of screen state and one SharedFlow of
 * one-shot effects such as navigation and analytics events. The UI sends every action through
 * handleIntent, which hands each intent to a private handler. The handlers change state through
 * `_state.update` and send effects through emitEffect. Initialize seeds dates and the saved
 * search, loads history, home modules and company text, and uses a task counter to keep the
 * initial-loading flag up for a minimum time. A search reads the current searchUiState, builds a
 * request from the comma-separated location value, and navigates to a hotel detail page or a hotel
 * list.
 */
package tw.com.valrovio.ui.hotel.home

import android.os.SystemClock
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
import tw.com.valrovio.api.request.hotel.Coordinates
import tw.com.valrovio.api.request.hotel.HotelDetailPriceRequest
import tw.com.valrovio.api.request.hotel.HotelListRequest
import tw.com.valrovio.api.request.hotel.Room
import tw.com.valrovio.api.response.home.HomeInitModuleData
import tw.com.valrovio.base.BaseViewModel
import tw.com.valrovio.core.ui.component.ad.HomeModuleUiState
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.repository.hotel.HotelHistorySearchData
import tw.com.valrovio.repository.interfac1.IFooterRepository
import tw.com.valrovio.repository.interfac1.home.IHomeRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelHistorySearchRepository
import tw.com.valrovio.repository.interfac1.hotel.IHotelHomeRepository
import tw.com.valrovio.ui.component.ad.HomeAdUiStateMapper
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.util.DateFormat

class HotelHomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val hotelHomeRepository: IHotelHomeRepository,
    private val footerRepository: IFooterRepository,
    private val hotelHistorySearchRepository: IHotelHistorySearchRepository
) : BaseViewModel() {

    /**
     * Counts initial-load tasks still outstanding; finishInitialLoadTask clears isInitialLoading
     * when this reaches zero.
     */
    private var initialLoadRemaining = 0
    /**
     * elapsedRealtime reading taken when the initial load started, used to enforce
     * MIN_INITIAL_LOADING_MILLIS.
     */
    private var initialLoadStartTime = 0L
    /**
     * Turns false once the initial load has completed, after which startInitialLoad and
     * finishInitialLoadTask do nothing, so the loading flag is cleared only once per ViewModel.
     */
    private var isInitialLoadPending = true

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped rather than
     * queued for a later collector.
     */
    private val _effect = MutableSharedFlow<HotelHomeContract.Effect>()
    val effect: SharedFlow<HotelHomeContract.Effect> = _effect.asSharedFlow()

    /**
     * Starts with empty texts and fixed default counts; Initialize then overwrites the dates and,
     * when a saved search exists, the rest of the fields.
     */
    private val _state = MutableStateFlow(
        HotelHomeContract.State(
            searchUiState = HotelSearchUiState("", "", "", "", "", 1, 2, 0, emptyList())
        )
    )
    val state: StateFlow<HotelHomeContract.State> = _state.asStateFlow()

    /**
     * Single entry point for UI actions; each branch either updates state, emits effects, or both,
     * in the order written.
     */
    fun handleIntent(intent: HotelHomeContract.Intent) {
        when (intent) {
            is HotelHomeContract.Intent.Initialize -> {
                initialize()
                // The view-home analytics effect is emitted after the loading work has been
                // started.
                emitEffect(HotelHomeContract.Effect.SetFirebaseEventWhenViewHome)
            }
            is HotelHomeContract.Intent.Refresh -> refresh()
            is HotelHomeContract.Intent.GoBack -> goBack()
            is HotelHomeContract.Intent.SelectLocation -> selectLocation()
            is HotelHomeContract.Intent.OpenTrace -> {
                emitEffect(HotelHomeContract.Effect.NavigateTrace)
            }
            is HotelHomeContract.Intent.GoToLink -> {
                emitEffect(
                    HotelHomeContract.Effect.NavigateLink(
                        linkParams = intent.linkParams,
                        linkType = intent.linkType
                    )
                )
                // Navigation is emitted before the analytics effect for the same click.
                logLinkEvent(intent)
            }
            is HotelHomeContract.Intent.SelectDate -> {
                openCalendar()
            }
            is HotelHomeContract.Intent.UpdateDate -> {
                updateSelectedDate(
                    startDate = intent.startDate,
                    endDate = intent.endDate
                )
            }
            is HotelHomeContract.Intent.SelectRoomOccupancy -> {
                getRoomOccupancyRules()
            }
            is HotelHomeContract.Intent.UpdateRoomOccupancy -> {
                updateRoomOccupancy(
                    roomCount = intent.roomCount,
                    adultCount = intent.adultCount,
                    childCount = intent.childCount,
                    childAgeList = intent.childAgeList
                )
            }

            is HotelHomeContract.Intent.Search -> {
                search(HOTEL_SEARCH_TYPE_SEARCH_RESULT)
            }

            is HotelHomeContract.Intent.UpdateSearchLocation -> {
                updateSearchLocation(intent.name, intent.value)
                // The location name is logged after state holds the new location, so a search
                // started next sees it.
                emitEffect(HotelHomeContract.Effect.SetFirebaseEventWhenSelectedLocation(intent.name))
            }

            is HotelHomeContract.Intent.ClearHistory -> clearHistory()
            is HotelHomeContract.Intent.OnHistoryClick -> {
                // searchHistory may return early without searching when a stored date fails to
                // parse; the analytics effect is still emitted in that case.
                searchHistory(intent.history)
                emitEffect(HotelHomeContract.Effect.SetFirebaseEventFromHistorySearch)
            }

            is HotelHomeContract.Intent.UpdateHistory -> updateHistory()
        }
    }

    /**
     * Parses the stored check-in and check-out strings into dates for the calendar; either may be
     * null if parsing fails, and null is passed on as is.
     */
    private fun openCalendar() {
        val startDate: Date? = DateFormat.parseStringToDate(
            getCurrentSearchValue().checkInDate,
            "yyyy/MM/dd"
        )
        val endData: Date? = DateFormat.parseStringToDate(
            getCurrentSearchValue().checkOutDate,
            "yyyy/MM/dd"
        )
        emitEffect(HotelHomeContract.Effect.NavigateCalendar(startDate, endData))
    }

    /**
     * The task count is 1 because only getHomeInit reports completion through
     * finishInitialLoadTask; company data and history do not hold the loading flag.
     */
    private fun initialize() {
        startInitialLoad(1)
        // Runs before the network calls, so the search panel has dates even while modules are
        // loading.
        setDefaultSearchValues()
        updateHistory()
        getHomeInit()
        getCompanyData()
    }

    /**
     * Reloads history, home modules and company text; both requests run one after the other in one
     * coroutine, and state gets both results in a single update.
     */
    private fun refresh() {
        // Ignores a refresh while one is running.
        if (_state.value.isRefreshing) return
        updateHistory()
        _state.update { it.copy(isRefreshing = true) }
        launch {
            try {
                val homeInit = homeRepository.getHomeInit(PRODUCT_TYPE_HOTEL)
                // Unlike getCompanyData, a null msg here replaces the company text with an empty
                // string.
                val companyData = footerRepository.getColaCompanyData(COMPANY_TYPE_HOTEL)
                _state.update {
                    it.copy(
                        modules = mapHomeModules(homeInit.moduleDataList),
                        companyText = companyData.msg ?: ""
                    )
                }
            } finally {
                // Clears the refreshing flag whether or not the requests above completed.
                _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    /**
     * Loads the home modules for the hotel product type and maps them into UI modules.
     */
    private fun getHomeInit() {
        launch {
            homeRepository.getHomeInit(PRODUCT_TYPE_HOTEL)
        }.success { homeInit ->
            _state.update {
                it.copy(modules = mapHomeModules(homeInit.moduleDataList))
            }
        }.finally {
            // Hooked to finally rather than success, so this request's completion path always
            // decrements the initial-load counter.
            finishInitialLoadTask()
        }
    }

    /**
     * Fetches the room-type rule, stores it in state, and then opens the occupancy picker with the
     * current counts and that rule.
     */
    private fun getRoomOccupancyRules() {
        launchWithTransparentLoading {
            hotelHomeRepository.getHotelSearchViewRoomTypeRule()
        }.success { rules ->
            _state.update { it.copy(roomRule = rules) }
            // Each getCurrentSearchValue call reads the latest state snapshot at the moment the
            // effect is built.
            emitEffect(
                HotelHomeContract.Effect.NavigateRoomOccupancy(
                    roomCount = getCurrentSearchValue().roomCount,
                    adultCount = getCurrentSearchValue().adultCount,
                    childCount = getCurrentSearchValue().childCount,
                    childAgeList = getCurrentSearchValue().childAgeList,
                    rule = rules
                )
            )
        }
    }

    /**
     * Leaves the existing company text unchanged when the response has no msg.
     */
    private fun getCompanyData() {
        launch {
            footerRepository.getColaCompanyData(COMPANY_TYPE_HOTEL)
        }.success {
            it.msg?.let { msg ->
                _state.update { it.copy(companyText = msg) }
            }
        }
    }

    private fun selectLocation() {
        emitEffect(HotelHomeContract.Effect.NavigateToSearch)
    }

    /**
     * Does nothing if initial loading already finished or tasks are still outstanding, so a
     * repeated Initialize neither resets the count nor restarts the timer.
     */
    private fun startInitialLoad(taskCount: Int) {
        if (!isInitialLoadPending || initialLoadRemaining > 0) return

        initialLoadRemaining = taskCount
        initialLoadStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Decrements the task counter; only the decrement that reaches zero ends the initial load.
     */
    private fun finishInitialLoadTask() {
        if (!isInitialLoadPending || initialLoadRemaining <= 0) return

        initialLoadRemaining -= 1
        if (initialLoadRemaining != 0) return

        isInitialLoadPending = false
        val elapsed = SystemClock.elapsedRealtime() - initialLoadStartTime
        // Example: a start reading of 10_000 and an end reading of 10_300 give elapsed 300 and a
        // delay of 700 ms; an end reading of 11_500 gives -500, coerced to 0, so the flag clears
        // at once.
        val remainingDelay = (MIN_INITIAL_LOADING_MILLIS - elapsed).coerceAtLeast(0)
        if (remainingDelay == 0L) {
            _state.update { it.copy(isInitialLoading = false) }
        } else {
            launch {
                delay(remainingDelay)
                _state.update { it.copy(isInitialLoading = false) }
            }
        }
    }

    /**
     * Changes only the location fields; dates and occupancy keep their values.
     */
    private fun updateSearchLocation(name: String, value: String) {
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    searchLocationName = name,
                    searchLocationValue = value
                )
            )
        }
    }

    /**
     * Builds a hotel search from the current search state and navigates to either a detail page or
     * a list, depending on whether the location names a single hotel.
     */
    private fun search(searchSource: String) {
        val searchValue = getCurrentSearchValue()
        // With no location chosen, opens the location picker instead of searching.
        if (searchValue.searchLocationValue.isEmpty()) {
            selectLocation()
            return
        }

        // Converts the weekday display strings held in state into the slash format the request
        // uses.
        val checkInDate = DateFormat.toSlashDateFromWeekdayFormat(searchValue.checkInDate)
        val checkOutDate = DateFormat.toSlashDateFromWeekdayFormat(searchValue.checkOutDate)

        // IDs start empty and coordinates null; the location value below fills them in.
        val result = HotelListRequest(
            checkInDate = checkInDate,
            checkOutDate = checkOutDate,
            cityCode = "",
            coordinates = null,
            locationNo = "",
            hotelNo = "",
            room = Room(
                adultsNumber = searchValue.adultCount,
                childAgeList = searchValue.childAgeList,
                childNumber = searchValue.childCount,
                roomNumber = searchValue.roomCount
            )
        )

        // Location value format: cityCode,locationNo,hotelNo,longitude,latitude
        val geoParam = searchValue.searchLocationValue.split(",")
        // A value with fewer than five parts leaves every ID empty, which leads to the list branch
        // with an empty cityCode.
        if (geoParam.size >= 5) {
            result.cityCode = geoParam[0]
            result.locationNo = geoParam[1]
            result.hotelNo = geoParam[2]
            // Unparsable numbers become 0.0, and 0.0 for both means no coordinates. Example:
            // "TPE,12,,121.5,25.0" gives cityCode TPE, locationNo 12, an empty hotelNo and
            // coordinates (25.0, 121.5).
            val latitude = geoParam[4].toDoubleOrNull() ?: 0.0
            val longitude = geoParam[3].toDoubleOrNull() ?: 0.0
            if (latitude != 0.0 || longitude != 0.0) {
                result.coordinates = Coordinates(
                    latitude = latitude,
                    longitude = longitude,
                    name = searchValue.searchLocationName
                )
                // When coordinates are sent, cityCode is cleared so that only the coordinates
                // place the search.
                result.cityCode = ""
            }
        }

        // Only searches started from the search button log date, room and search analytics;
        // history searches skip them.
        if (searchSource == HOTEL_SEARCH_TYPE_SEARCH_RESULT) {
            val date = DateFormat.parseStringToDate(
                checkInDate, "yyyy/MM/dd"
            )
            // Sends the check-in time and the current time in epoch milliseconds; the check-in
            // time is null if the slash date fails to parse.
            emitEffect(
                HotelHomeContract.Effect.SetFirebaseEventForSearchDate(
                    date?.time, Date().time
                )
            )
            emitEffect(
                HotelHomeContract.Effect.SetFirebaseEventForRoom(
                    searchValue.roomCount,
                    searchValue.adultCount,
                    searchValue.childCount
                )
            )
            logSearchEvent(
                searchLocationName = searchValue.searchLocationName,
                checkInDate = checkInDate,
                checkOutDate = checkOutDate
            )
        }

        // A non-empty hotelNo means one hotel was chosen: the search is saved to history, the
        // history list is refreshed, and the detail page opens. hotelNo must hold a decimal
        // integer because toInt is applied to it.
        if (result.hotelNo.isNotEmpty()) {
            hotelHistorySearchRepository.save(
                HotelHistorySearchData(result, searchValue.searchLocationName)
            )
            updateHistory()

            // The room is copied field by field into a new Room for the detail-price request.
            val detailPriceRequest = HotelDetailPriceRequest(
                checkInDate = result.checkInDate,
                checkOutDate = result.checkOutDate,
                hotelNo = result.hotelNo.toInt(),
                room = Room(
                    adultsNumber = result.room.adultsNumber,
                    childAgeList = result.room.childAgeList,
                    childNumber = result.room.childNumber,
                    roomNumber = result.room.roomNumber
                )
            )
            emitEffect(HotelHomeContract.Effect.NavigateHotelDetail(detailPriceRequest, searchSource))
        } else {
            emitEffect(HotelHomeContract.Effect.NavigateHotelList(result, searchValue.searchLocationName, ""))
        }
    }

    private fun goBack() {
        emitEffect(HotelHomeContract.Effect.NavigateBack)
    }

    /**
     * Each effect is emitted in its own coroutine so that callers do not suspend.
     */
    private fun emitEffect(effect: HotelHomeContract.Effect) {
        launch {
            _effect.emit(effect)
        }
    }

    /**
     * Applies the default date range first, then replaces it with the saved search when one exists
     * and both of its dates parse.
     */
    private fun setDefaultSearchValues() {
        HotelUtil().getDefaultDate().let { dateRange ->
            updateSelectedDate(dateRange.first, dateRange.second)
        }

        hotelHistorySearchRepository.getSearchValue()?.let { value ->
            val startDate = DateFormat.parseStringToDate(value.startDate, "yyyy/MM/dd")
            // The saved location and occupancy are applied only if both saved dates parse;
            // otherwise only the default dates stay.
            if (startDate != null) {
                val endDate = DateFormat.parseStringToDate(value.endDate, "yyyy/MM/dd")
                if (endDate != null) {
                    // Whole nights by integer division: a difference of 172_800_000 ms gives 2,
                    // shown as "2晚".
                    val days = ((endDate.time - startDate.time) / MILLIS_PER_DAY).toInt()
                    val startStr: String = DateFormat.formatDateWithWeekday(startDate)
                    val endStr: String = DateFormat.formatDateWithWeekday(endDate)

                    _state.update {
                        it.copy(
                            searchUiState = it.searchUiState.copy(
                                searchLocationName = value.searchName,
                                searchLocationValue = value.searchValue,
                                checkInDate = startStr,
                                checkOutDate = endStr,
                                stayNights = "${days}晚",
                                roomCount = value.roomCount,
                                adultCount = value.adultCount,
                                childCount = value.childCount,
                                childAgeList = value.childAgeList
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the list to null, not empty, matching how updateHistory reports no history.
     */
    private fun clearHistory() {
        hotelHistorySearchRepository.clearHistory()
        _state.update {
            it.copy(
                historySearchList = null
            )
        }
    }

    private fun updateHistory() {
        // Reads the history from the repository at call time, so the list in state is a snapshot
        // that is refreshed after saves, refreshes and Initialize.
        val historyListData = hotelHistorySearchRepository.getHistory()
        // An empty history is stored as null, the same as after clearHistory. historySearchList is never
        // an empty list.
        if (historyListData.isNullOrEmpty()) {
            _state.update {
                it.copy(
                    historySearchList = null
                )
            }
        } else {
            // Dates are copied as stored strings; searchHistory later parses them as slash dates.
            val historySearchList = historyListData.map {
                HotelHistoryUiState(
                    searchLocationName = it.searchName,
                    searchLocationValue = it.searchValue,
                    checkInDate = it.startDate,
                    checkOutDate = it.endDate,
                    roomCount = it.roomCount,
                    adultCount = it.adultCount,
                    childCount = it.childCount,
                    childAgeList = it.childAgeList
                )
            }
            _state.update { it.copy(historySearchList = historySearchList) }
        }
    }

    /**
     * A null list gives an empty result; modules the mapper turns into null are skipped, and the
     * order of the rest is kept.
     */
    private fun mapHomeModules(moduleDataList: List<HomeInitModuleData>?): List<HomeModuleUiState> {
        val homeModuleMapper = HomeAdUiStateMapper()
        return buildList {
            moduleDataList?.forEach { moduleData ->
                with(homeModuleMapper) { moduleData.toHomeModuleUiState() }?.let(::add)
            }
        }
    }

    /**
     * Loads a history entry into the search panel and searches with it; if either date fails to
     * parse, nothing changes and no search runs.
     */
    private fun searchHistory(history: HotelHistoryUiState) {
        val startDate = DateFormat.parseStringToDate(
            history.checkInDate,
            "yyyy/MM/dd"
        ) ?: return
        val endDate = DateFormat.parseStringToDate(
            history.checkOutDate,
            "yyyy/MM/dd"
        ) ?: return
        val days = ((endDate.time - startDate.time) / MILLIS_PER_DAY).toInt()
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    searchLocationName = history.searchLocationName,
                    searchLocationValue = history.searchLocationValue,
                    checkInDate = DateFormat.formatDateWithWeekday(startDate),
                    checkOutDate = DateFormat.formatDateWithWeekday(endDate),
                    stayNights = "${days}晚",
                    roomCount = history.roomCount,
                    adultCount = history.adultCount,
                    childCount = history.childCount,
                    childAgeList = history.childAgeList
                )
            )
        }
        // The history source skips search analytics, but a hotel-specific entry is still saved to
        // history again and opens the detail page.
        search(HOTEL_SEARCH_TYPE_SEARCH_HISTORY)
    }

    /**
     * Picks the analytics event and parameters for a link click; the content name falls back to
     * itemRemark when itemText is empty.
     */
    private fun logLinkEvent(intent: HotelHomeContract.Intent.GoToLink) {
        val contentName = intent.itemText.ifEmpty { intent.itemRemark }
        val isTBanner = intent.gaType == HotelHomeLinkGaType.T_BANNER
        val isHotelGroup = intent.groupName == HOTEL_GROUP_NAME
        // T-banner takes precedence: a T-banner click whose group is the hotel group still logs
        // the T-banner event.
        val eventName = when {
            isTBanner -> OtherEvent.APP_HOTEL_HOME_T_BANNER_GA4
            isHotelGroup -> OtherEvent.APP_HOTEL_HOME_GROUP_GA4
            else -> OtherEvent.APP_HOTEL_HOME_AD_GA4
        }
        val params = when {
            isTBanner -> buildParams(HotelHomeGa4Param.TD_CONTENT to contentName)
            isHotelGroup -> buildParams(HotelHomeGa4Param.TD_CONTENT to contentName)
            else -> buildParams(
                HotelHomeGa4Param.TD_CATEGORY to intent.groupName,
                HotelHomeGa4Param.TD_LOCATION to intent.moduleText,
                HotelHomeGa4Param.TD_CONTENT to contentName
            )
        }
        logHotelHomeEvent(
            eventName = eventName,
            params = params
        )
    }

    private fun logSearchEvent(
        searchLocationName: String,
        checkInDate: String,
        checkOutDate: String
    ) {
        // The stay length is sent as a whole-night count; if either date fails to parse it is null
        // and buildParams drops it.
        logHotelHomeEvent(
            eventName = OtherEvent.APP_HOTEL_HOME_SEARCH_GA4,
            params = buildParams(
                HotelHomeGa4Param.SEARCH_TYPE to HOTEL_SEARCH_TYPE,
                HotelHomeGa4Param.SEARCH_TOURIST_AREA to searchLocationName,
                HotelHomeGa4Param.SEARCH_DATE to checkInDate,
                HotelHomeGa4Param.SEARCH_DAY to calculateStayNights(
                    checkInDate = checkInDate,
                    checkOutDate = checkOutDate
                )
            )
        )
    }

    /**
     * Returns whole nights between two slash dates as text, or null if either date fails to parse.
     * Example: a 259_200_000 ms difference gives "3".
     */
    private fun calculateStayNights(checkInDate: String, checkOutDate: String): String? {
        val startDate = DateFormat.parseStringToDate(checkInDate, "yyyy/MM/dd") ?: return null
        val endDate = DateFormat.parseStringToDate(checkOutDate, "yyyy/MM/dd") ?: return null
        return ((endDate.time - startDate.time) / MILLIS_PER_DAY).toString()
    }

    private fun logHotelHomeEvent(eventName: OtherEvent, params: Map<String, String>) {
        emitEffect(HotelHomeContract.Effect.LogFirebaseEvent(eventName, params))
    }

    // Drops entries whose value is null or empty
    private fun buildParams(vararg entries: Pair<String, String?>): Map<String, String> {
        // Example: ("a" to "x", "b" to "", "c" to null) gives {a=x}; for a repeated key, toMap
        // keeps the last value.
        return entries.mapNotNull { (key, value) ->
            value?.takeIf { it.isNotEmpty() }?.let { key to it }
        }.toMap()
    }

    /**
     * Sets only the dates and night count; location and occupancy keep their values. Nights
     * truncate toward zero from the millisecond difference.
     */
    private fun updateSelectedDate(startDate: Date, endDate: Date) {
        val startStr = DateFormat.formatDateWithWeekday(startDate)
        val endStr = DateFormat.formatDateWithWeekday(endDate)
        val days = ((endDate.time - startDate.time) / MILLIS_PER_DAY).toInt()
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    checkInDate = startStr,
                    checkOutDate = endStr,
                    stayNights = "${days}晚"
                )
            )
        }
    }

    /**
     * Replaces the four occupancy fields together, as given; no counts are checked here against
     * the room rule.
     */
    private fun updateRoomOccupancy(
        roomCount: Int,
        adultCount: Int,
        childCount: Int,
        childAgeList: List<Int>
    ) {
        _state.update {
            it.copy(
                searchUiState = it.searchUiState.copy(
                    roomCount = roomCount,
                    adultCount = adultCount,
                    childCount = childCount,
                    childAgeList = childAgeList
                )
            )
        }
    }

    /**
     * Returns the current snapshot, not a live view, so later state updates do not change a value
     * already read.
     */
    private fun getCurrentSearchValue(): HotelSearchUiState {
        return _state.value.searchUiState
    }

    /**
     * Parameter keys for the analytics maps built by logLinkEvent and logSearchEvent.
     */
    private object HotelHomeGa4Param {
        const val TD_CATEGORY = "TD_category"
        const val TD_LOCATION = "TD_location"
        const val TD_CONTENT = "TD_content"
        const val SEARCH_TYPE = "search_type"
        const val SEARCH_TOURIST_AREA = "search_tourist_area"
        const val SEARCH_DATE = "search_date"
        const val SEARCH_DAY = "search_day"
    }

    companion object {
        /**
         * Product type sent with every home-init request, from both Initialize and refresh.
         */
        private const val PRODUCT_TYPE_HOTEL = "HTNew"
        private const val COMPANY_TYPE_HOTEL = "訂房"
        private const val HOTEL_SEARCH_TYPE = "全球訂房"
        private const val HOTEL_GROUP_NAME = "飯店集團"
        /**
         * Also passed as the search source to the hotel detail page; only this source logs search
         * analytics.
         */
        private const val HOTEL_SEARCH_TYPE_SEARCH_RESULT = "搜尋結果"
        private const val HOTEL_SEARCH_TYPE_SEARCH_HISTORY = "近期搜尋"
        /**
         * 86_400_000 ms, the divisor for every night count in this class.
         */
        private const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000
        /**
         * Minimum time the initial-loading flag stays set, counted from startInitialLoad.
         */
        private const val MIN_INITIAL_LOADING_MILLIS = 1_000L
    }
}
