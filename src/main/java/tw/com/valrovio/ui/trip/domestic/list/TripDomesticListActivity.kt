/*
 * Shows domestic trip search results as one ViewPager2 page per tour group, with a TabLayout, a
 * filter drawer, a sort sheet and trace (follow) buttons. onCreate reads the
 * TripDomesticListRequest from the intent and updates the search bar. It then starts the loading
 * animation and asks the presenter for results. The presenter calls back onBindTripDomesticList,
 * which rebuilds the fragments, pager, tabs and TripDomesticListDataManager for each response. The
 * search bar either opens the keyword search screen or a top popup whose choices live in
 * researchDataManager; confirming there replaces searchRequest and fetches again. Trace add and
 * delete go through the presenter, and a trace tapped while logged out is replayed after login.
 */
package tw.com.valrovio.ui.trip.domestic.list

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.parcelize.Parcelize
import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListOption
import tw.com.valrovio.api.request.trip.domestic.TripDomesticListRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListFilterData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListTourData
import tw.com.valrovio.api.response.trip.domestic.TripDomesticListTourInfo
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOption
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchInit
import tw.com.valrovio.api.response.trip.domestic.TripDomesticSearchResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticListBinding
import tw.com.valrovio.extension.getDp
import tw.com.valrovio.extension.expandTouchArea
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.chip.ChipGroup
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.trip.domestic.detail.TripDomesticDetailActivity
import tw.com.valrovio.ui.trip.domestic.keyword.TripDomesticKeywordSearchActivity
import tw.com.valrovio.ui.trip.domestic.search.TripDomesticDestinationActivity
import tw.com.valrovio.util.Validation.CommonValidate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the presenter's view, as the listener of the sort sheet, and as the listener that
 * receives research-panel state changes from researchDataManager.
 */
class TripDomesticListActivity : BaseActivity(), TripDomesticListContract.View,
    FillDocumentBottomSheet.FillDocumentBottomSheetListener,
    TripDomesticListResearchDataManager.Listener {
    private lateinit var binding: ActivityTripDomesticListBinding
    /**
     * Built when the activity is constructed and bound to the activity's lifecycleScope, so
     * presenter work is tied to this activity's lifecycle.
     */
    private val presenter = TripDomesticListPresenter(lifecycleScope, this)
    /**
     * Replaced wholesale when the popup search is confirmed; every fetch, the loading text and the
     * search bar read from this current value.
     */
    private lateinit var searchRequest: TripDomesticListRequest
    /**
     * Holds the popup search selections, such as departure, destination, date, days and attribute,
     * and reports changes back through onSearchDataUpdate and onGetRequestError.
     */
    private val researchDataManager = TripDomesticListResearchDataManager(this)
    private var researchPopupWindow: PopupWindow? = null
    private var sortBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Created anew in setFilterData on every list response, so filter selections from a previous
     * result set are not carried over.
     */
    private lateinit var dataManager: TripDomesticListDataManager
    /**
     * Index of the first page with tours; it stays at its previous value, 0 at start, when every
     * page is empty.
     */
    private var defaultCurrentItem = 0
    private lateinit var searchData: TripSearchData
    private lateinit var searchMode: TripSearchMode
    /**
     * Built lazily on the first date tap; a non-null value also means calendarBottomSheetDialog
     * has been instantiated.
     */
    private var calendarView: CalendarView? = null
    /**
     * These four references let a reload remove the previously added callback, listener or
     * mediator before adding a new one, so repeated responses don't stack handlers.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var drawerListener: DrawerLayout.DrawerListener? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Registered as a field initializer so it is set up before the activity reaches STARTED, as
     * the Activity Result API requires; on RESULT_OK with a non-null extra, the chosen destination
     * is pushed into researchDataManager.
     */
    private val destinationActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result =
                    it.data
                        ?.getParcelableExtra<TripDomesticOption>(
                            "TripDomesticDestinationActivity_destinationItem"
                        )
                if (result != null) {
                    researchDataManager.setDestination(result)
                }
            }
        }
    /**
     * Lazy so the full-screen dialog is only built when the calendar is first shown.
     */
    private val calendarBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme)
    }
    private lateinit var researchView: TripDomesticListSearchView
    /**
     * Page-indexed fragments: position i matches tourList[i] from the last response, the tab title
     * at i, and the page index used by dataManager.
     */
    private val tripDomesticListFragment = ArrayList<TripDomesticListFragment>()
    /**
     * Tour number whose trace tap happened while logged out; empty means nothing is pending.
     */
    private var tourNoBeforeLogIn = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripDomesticListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 返回建點擊
        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.back.expandTouchArea(15.getDp())
        // The activity must be started through getIntent; without this extra the non-null
        // assertion throws.
        searchRequest = intent.getParcelableExtra(TRIP_DOMESTIC_LIST_REQUEST)!!
        // Only when all four options are absent are they replaced together with fixed defaults;
        // travelCity gets empty text and value, and travelDays gets value "0". If any one option
        // is present, the others are left null.
        if (searchRequest.departureCity == null &&
            searchRequest.travelCity == null &&
            searchRequest.travelDays == null &&
            searchRequest.hsrHolidayAttribute == null
        ) {
            searchRequest =
                searchRequest.copy(
                    departureCity =
                        TripDomesticListOption(
                            "全部",
                            "不限",
                        ),
                    travelCity =
                        TripDomesticListOption(
                            "",
                            "",
                        ),
                    travelDays =
                        TripDomesticListOption(
                            "0",
                            "不限",
                        ),
                    hsrHolidayAttribute =
                        TripDomesticListOption(
                            "全部",
                            "不限",
                        ),
                )
        }
        // Created once here and reused as the content of the research popup for the activity's
        // lifetime.
        researchView = TripDomesticListSearchView(context(), null)
        // 先載入搜尋Bar的初始值
        updateSearchView()
        // 載入loading動畫
        setupLoadingAnimation()
        // 開始呼叫api獲取資料
        getTripDomesticListApi()
    }

    /**
     * Order matters: the fragments must exist before the adapter reads them, and dataManager must
     * be created in setFilterData before setDefaultHsrHolidayAttribute. The tabs are attached to
     * the adapter only after it is set, and the current page is chosen last.
     */
    override fun onBindTripDomesticList(response: TripDomesticListResponse) {
        initFragment(response.tourList)
        initViewPager()
        setDefaultCurrentItem(response.tourList)
        setPopupWindowBackgroundListener()
        // The response's searchValue picks the bar behaviour: "Keyword" uses the keyword bar and
        // any other value uses the popup search.
        if (response.searchValue == "Keyword") {
            // 關鍵字搜尋
            setKeywordSearchBar(response.keywordType)
        } else {
            // 國內搜尋
            setNormalSearchBar(response)
        }
        setTripSearchMode(response.searchValue)
        setSearchBar()
        setFilterData(response.tourList, response.filterData)
        dataManager.setDefaultHsrHolidayAttribute(response.hsrHolidayAttribute.key)
        val typeList = getTypeList(response.tourList)
        initTabLayout(typeList)
        // For example, tour groups with 0, 3 and 5 tours give defaultCurrentItem 1, so the pager
        // opens on the first non-empty page.
        binding.viewPager.currentItem = defaultCurrentItem
        // 如果登入畫面點了追蹤，登入後直接追蹤
        if (tourNoBeforeLogIn.isNotEmpty()) {
            val productTraceInsertRequest = ProductTraceInsertRequest("國內旅遊", tourNoBeforeLogIn)
            presenter.addToTrace(
                productTraceInsertRequest,
                binding.viewPager.currentItem,
                tourNoBeforeLogIn,
            )
            tourNoBeforeLogIn = ""
        }
    }

    /**
     * Forwards the same text to every page fragment.
     */
    override fun onBindDefaultKeyword(resetFilterExplain: String) {
        tripDomesticListFragment.forEach {
            it.setDefaultKeyword(resetFilterExplain)
        }
    }

    /**
     * Called with the option lists for the popup. Each field tap reads the current choice from
     * researchDataManager and writes the new one back; the panel is refreshed through
     * onSearchDataUpdate.
     */
    override fun onBindResearchData(response: TripDomesticSearchResponse) {
        researchView.setListener(
            object : TripDomesticListSearchView.Listener {
                override fun onBackClick() {
                    dismissResearchPopupWindow()
                }

                override fun onDepartureClick() {
                    showFillDocumentBottomSheet(
                        getString(R.string.departure_place),
                        response.departureCityList,
                        researchDataManager.getDeparture(),
                        { it.optionText },
                    ) {
                        researchDataManager.setDeparture(it)
                    }
                }

                override fun onDestinationClick() {
                    // The destination picker returns through destinationActivityResult rather than
                    // a callback here.
                    destinationActivityResult.launch(
                        TripDomesticDestinationActivity.getIntent(context(), response.travelCityList),
                    )
                }

                override fun onDepartureDateClick() {
                    // The saved date string is converted back to a Date so the calendar can
                    // preselect it; a null result leaves the calendar's previous selection.
                    showCalendarView(
                        researchDataManager.transferStringToDate(researchDataManager.getDepartureDate()),
                        response,
                    )
                }

                override fun onTravelDayClick() {
                    showFillDocumentBottomSheet(
                        getString(R.string.travel_days),
                        response.travelDaysList,
                        researchDataManager.getTravelDay(),
                        { it.optionText },
                    ) {
                        researchDataManager.setTravelDay(it)
                    }
                }

                override fun onHSRTypeClick() {
                    showFillDocumentBottomSheet(
                        getString(R.string.type),
                        response.hsrAttributeList,
                        researchDataManager.getHsrAttribute(),
                        { it.optionText },
                    ) {
                        researchDataManager.setHSRAttribute(it)
                    }
                }

                // Any unset field makes the search a silent no-op: no request, no message, and the
                // popup stays open.
                override fun onSearchClick() {
                    val searchValue = researchDataManager.getSearchValue()
                    val departure = researchDataManager.getDeparture()
                    val destination = researchDataManager.getDestination()
                    val departureDate = researchDataManager.getDepartureDate()
                    val hsrAttribute = researchDataManager.getHsrAttribute()
                    val travelDay = researchDataManager.getTravelDay()
                    if (searchValue == null ||
                        departure == null ||
                        destination == null ||
                        departureDate == null ||
                        hsrAttribute == null ||
                        travelDay == null
                    ) {
                        return
                    }
                    // A new request built from the popup choices. searchValue fills the first two
                    // constructor positions and the last one is an empty string, so
                    // updateLoadingText and updateSearchView treat it as a non-keyword search.
                    searchRequest =
                        TripDomesticListRequest(
                            searchValue,
                            searchValue,
                            TripDomesticListOption(departure.optionValue, departure.optionText),
                            TripDomesticListOption(destination.optionValue, destination.optionText),
                            TripDomesticListOption(travelDay.optionValue, travelDay.optionText),
                            TripDomesticListOption(hsrAttribute.optionValue, hsrAttribute.optionText),
                            departureDate,
                            "",
                        )
                    // 更新搜尋Bar的資訊
                    updateSearchView()
                    // 重新獲取資料
                    getTripDomesticListApi()
                    dismissResearchPopupWindow()
                }
            },
        )
        // Clears the loading state that setNormalSearchBar set before the option lists arrived.
        researchView.setLoading(false)
    }

    /**
     * The text is refreshed first so it matches the request being loaded.
     */
    override fun startAnimation() {
        updateLoadingText()
        binding.animationLoading.root.show()
        binding.animationLoading.animationCustomView.show()
        binding.animationLoading.animationCustomView.start()
    }

    override fun stopAnimation() {
        binding.animationLoading.root.gone()
        binding.animationLoading.animationCustomView.gone()
        binding.animationLoading.animationCustomView.stop()
    }

    /**
     * Toggles both the bar and the filter trigger so neither can be used while a load is in
     * progress.
     */
    override fun setSearchBarEnabled(isEnabled: Boolean) {
        binding.searchBar.isEnabled = isEnabled
        binding.filterClickLayout.isEnabled = isEnabled
    }

    /**
     * The trace button is re-enabled on every failure. A null message shows no toast, and an empty
     * message falls back to a generic error string.
     */
    override fun onAddOrDeleteTraceFail(
        pageIndex: Int,
        tourNo: String,
        errorMsg: String?,
    ) {
        enableTraceButton(pageIndex, tourNo)
        if (errorMsg != null) {
            val text = errorMsg.ifEmpty { getString(R.string.error_occurred5) }
            showToast(text)
        }
    }

    override fun onBindDeleteTraceSuccess(
        pageIndex: Int,
        tourNo: String,
    ) {
        // The stored trace number is cleared to "" alongside the flag. The page is then refiltered
        // so it shows the new state under its current filters and sort.
        dataManager.updateIsTracedState(pageIndex, tourNo, "", false)
        showToast(getString(R.string.success_to_delete))
        updateTraceButton(pageIndex, tourNo, false)
        updateShowingData(pageIndex, dataManager.filterByPageIndex(pageIndex))
    }

    override fun onBindAddTraceSuccess(
        pageIndex: Int,
        tourNo: String,
        traceNo: String,
    ) {
        // Stores the server's traceNo, which goToTrace later needs to build a delete request.
        dataManager.updateIsTracedState(pageIndex, tourNo, traceNo, true)
        showToast(getString(R.string.added_product_trace))
        updateTraceButton(pageIndex, tourNo, true)
        updateShowingData(pageIndex, dataManager.filterByPageIndex(pageIndex))
    }

    /**
     * A successful login reloads the list, and that reload's onBindTripDomesticList is what
     * replays tourNoBeforeLogIn.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        getTripDomesticListApi()
    }

    override fun onLoginFail() {
        showToast(getString(R.string.login_to_add_trace))
    }

    /**
     * The error view's reload button re-runs the current searchRequest through onReLoad.
     */
    override fun onNetWorkError() {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.errorView.setListener(
            object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            },
        )
    }

    /**
     * Same retry path as the network error, but shown with the API failure mode.
     */
    override fun onApiFail(alertMsg: String) {
        binding.errorView.show()
        binding.errorView.setErrorMode(ErrorMode.API_FAIL)
        binding.errorView.setListener(
            object : ErrorView.ErrorViewListener {
                override fun reLoad() {
                    onReLoad()
                }
            },
        )
    }

    override fun onDestroy() {
        // The sheet only exists once the calendar view has been built.
        if (calendarView != null) calendarBottomSheetDialog.dismiss()
        super.onDestroy()
    }

    override fun onReLoad() {
        getTripDomesticListApi()
    }

    /**
     * Only the sort sheet uses the activity itself as listener; the option sheets from
     * showFillDocumentBottomSheet have their own listeners. Anything that is not a SortMode is
     * ignored apart from closing the sort dialog.
     */
    override fun <T> onDocumentTypeSelected(documentType: T) {
        sortBottomSheetDialog?.dismiss()
        if (documentType is SortMode) {
            // The sort mode is applied only to the page currently shown; other pages keep their
            // own sortMode.
            getCurrentFragment().setSortMode(documentType)
            updateSortLayout(documentType)
        }
    }

    override fun onSearchDataUpdate(searchData: TripDomesticListResearchData) {
        researchView.updateSearchView(searchData)
    }

    override fun onGetRequestError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * A request with an empty keyword shows "departure to destination" text, and a keyword request
     * shows the keyword itself. Each line is hidden when its text ends up empty, for example a
     * keyword search with no departure date.
     */
    private fun updateLoadingText() {
        binding.animationLoading.loadingCityText.text =
            if (searchRequest.keyword.isEmpty()) {
                getString(
                    R.string.loading_text_departure_to_destination,
                    searchRequest.departureCity?.optionText,
                    searchRequest.travelCity?.optionText,
                )
            } else {
                searchRequest.keyword
            }
        binding.animationLoading.loadingDateText.text = searchRequest.departureDate
        binding.animationLoading.loadingCityText.visibility =
            if (binding.animationLoading.loadingCityText.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.animationLoading.loadingDateText.visibility =
            if (binding.animationLoading.loadingDateText.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Scans every page; the isFind flag keeps the first match, so a later non-empty page never
     * overrides it.
     */
    private fun setDefaultCurrentItem(tourList: List<TripDomesticListTourData>) {
        var isFind = false
        tourList.forEachIndexed { index, tourData ->
            if (!isFind && tourData.tourInfoList.isNotEmpty()) {
                defaultCurrentItem = index
                isFind = true
            }
        }
    }

    /**
     * Builds a new dialog on each call. The selected item is highlighted by comparing against
     * selectedOption, and a pick closes the dialog after calling onItemSelected.
     */
    private fun <T> showFillDocumentBottomSheet(
        title: String,
        optionList: List<T>,
        selectedOption: T?,
        itemTextSelector: (T) -> String,
        onItemSelected: (T) -> Unit,
    ) {
        val bottomSheetDialog = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
        val fillDocumentBottomSheet = FillDocumentBottomSheet(context())
        fillDocumentBottomSheet.setDocumentDataList(
            itemList = optionList,
            defaultTextColor = "#333333",
            selectedTextColor = "#84329b",
            isSelectedItem = selectedOption,
            titleText = title,
            itemTextSelector = itemTextSelector,
        )
        fillDocumentBottomSheet.setListener(
            object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
                override fun <S> onDocumentTypeSelected(documentType: S) {
                    // The cast relies on the sheet handing back an element of optionList, which is
                    // of type T.
                    @Suppress("UNCHECKED_CAST")
                    onItemSelected(documentType as T)
                    bottomSheetDialog.dismiss()
                }
            },
        )
        bottomSheetDialog.setContentView(fillDocumentBottomSheet)
        bottomSheetDialog.show()
    }

    /**
     * The calendar spans only startDate to endDate and gets three empty lists; it is used in
     * single-tap mode, so confirmSelected's startDate is the chosen day.
     */
    private fun createCalendarView(
        startDate: String,
        endDate: String,
    ): CalendarView {
        val calendarView = CalendarView(context())
        val data = TicketCalendarResponse(startDate, endDate, emptyList(), emptyList(), emptyList())
        calendarView.createCalendar(
            data,
            false,
            TapMode.SINGLE,
            false,
            DateCountDisplayMode.DAY,
            ButtonDisplayMode.TOUR_GROUP,
        )
        val bar = calendarView.bar
        bar.setMode(Mode.CALENDAR)
        bar.setCenterTitle(bar.context.getString(R.string.select_date))
        bar.setCalendarListener(
            object : ColaToolBar.CalendarListener {
                override fun closeClick() {
                    closeCalendarView()
                }

                // The calendar's cancel button does nothing here; only close and confirm dismiss
                // the sheet.
                override fun cancelClick() {
                }
            },
        )
        calendarView.listener =
            object : CalendarView.CalendarViewListener {
                override fun confirmSelected(
                    startDate: Date,
                    endDate: Date?,
                ) {
                    // Storing the date in researchDataManager is what updates the popup panel; the
                    // new date is sent only when search is confirmed.
                    researchDataManager.setDepartureDate(startDate)
                    closeCalendarView()
                }
            }
        return calendarView
    }

    private fun showCalendarView(
        selectedDate: Date?,
        searchResponse: TripDomesticSearchResponse,
    ) {
        // The view and its date range are fixed by the first response that opens it; later calls
        // reuse it even if the range in a newer response differs.
        if (calendarView == null) {
            calendarView =
                createCalendarView(
                    searchResponse.departureDateRange.startDate,
                    searchResponse.departureDateRange.endDate,
                )
            calendarBottomSheetDialog.setContentView(calendarView!!)
        }
        if (selectedDate != null) {
            calendarView!!.setSelectedAndBindView(selectedDate, null)
        }
        calendarBottomSheetDialog.show()
    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
    }

    /**
     * Called before any response arrives and after each popup search, so it derives the bar only
     * from searchRequest. Keyword mode shows the keyword and the travel-type label, while the tour
     * and THSR modes show the cities and a short date.
     */
    private fun updateSearchView() {
        val searchMode = TripSearchMode.from(searchRequest.searchValue)
        val searchData =
            when (searchMode) {
                TripSearchMode.KEYWORD -> {
                    TripSearchData(
                        departureCity = "",
                        travelCity = "",
                        date = "",
                        keyword = searchRequest.keyword,
                        type = getSearchBarInitialKeywordType(),
                    )
                }

                TripSearchMode.DOM_TOUR, TripSearchMode.THSR -> {
                    TripSearchData(
                        departureCity = searchRequest.departureCity?.optionText ?: "",
                        travelCity = searchRequest.travelCity?.optionText ?: "",
                        date = getInitSearchViewDateFormat(searchRequest.departureDate) ?: "",
                        keyword = "",
                        type = "",
                    )
                }
            }
        binding.searchBar.setData(searchMode, searchData)
    }

    /**
     * Maps the request's travelType to a localized label; any value other than the two known modes
     * gives an empty label.
     */
    private fun getSearchBarInitialKeywordType(): String {
        return when (searchRequest.travelType) {
            TripSearchMode.DOM_TOUR.value -> getString(R.string.tripDomesticHomeActivity_domestic)

            TripSearchMode.THSR.value -> getString(R.string.tripDomesticHomeActivity_hsr)

            else -> ""
        }
    }

    /**
     * The keyword text comes from the presenter rather than the response. Tapping the bar opens a
     * fresh keyword search screen, not the popup.
     */
    private fun setKeywordSearchBar(type: String) {
        val keywordType =
            when (type) {
                TripSearchMode.DOM_TOUR.value -> {
                    getString(R.string.tripDomesticHomeActivity_domestic)
                }

                TripSearchMode.THSR.value -> {
                    getString(R.string.tripDomesticHomeActivity_hsr)
                }

                else -> ""
            }
        // Only assigned here; setSearchBar pushes it to the bar afterwards.
        searchData = TripSearchData("", "", "", presenter.getUserKeyword(), keywordType)
        binding.searchBar.setOnClickListener {
            startActivity(TripDomesticKeywordSearchActivity.getIntent(context()))
        }
    }

    /**
     * Each tap re-seeds researchDataManager from this response, so edits made in an earlier,
     * unconfirmed popup session are discarded.
     */
    private fun setNormalSearchBar(response: TripDomesticListResponse) {
        binding.searchBar.setOnClickListener {
            // Starts a fetch of the popup's option lists; onBindResearchData installs the panel
            // listener and ends the loading state when they arrive.
            researchView.setLoading(presenter.getResearchData())
            val departureDate = getResearchViewDateFormat(response.departureDate)
            researchDataManager.initSearchData(
                TripDomesticSearchInit(
                    departureCityText = response.departureCity.value,
                    departureCityValue = response.departureCity.key,
                    travelCityText = response.travelCity.value,
                    travelCityValue = response.travelCity.key,
                    departureDate = departureDate ?: "",
                    travelDaysText = response.tourDays.key,
                    travelDaysValue = response.tourDays.value,
                    hsrHolidayAttributeText = response.hsrHolidayAttribute.key,
                    hsrHolidayAttributeValue = response.hsrHolidayAttribute.value,
                ),
            )
            researchDataManager.setSearchValue(response.searchValue)

            // Destination is set separately from initSearchData, using the response's travelCity
            // key as value and its text as label.
            researchDataManager.setDestination(
                TripDomesticOption(
                    optionValue = response.travelCity.key,
                    optionText = response.travelCity.value,
                ),
            )
            handleResearchPopupWindow()
        }
        // Unlike the keyword bar, this keeps the response's keyword and keywordType alongside the
        // cities and the MM/dd date.
        searchData =
            TripSearchData(
                response.departureCity.value,
                response.travelCity.value,
                getSearchViewDateFormat(response.departureDate) ?: "",
                response.keyword,
                response.keywordType,
            )
    }

    // 輸入format：2024-02-17T00:00:00
    // 輸出format：2024/02/17
    private fun getResearchViewDateFormat(departureDate: String): String? {
        // No try/catch here, so a date that does not match the pattern makes parse throw
        // ParseException to the caller, unlike getInitSearchViewDateFormat.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(departureDate)
        val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        return outputFormat.format(date)
    }

    // 輸入format：2024-02-17T00:00:00
    // 輸出format：02/17
    private fun getSearchViewDateFormat(departureDate: String): String? {
        // Same parsing as getResearchViewDateFormat; only the output pattern differs, and a
        // mismatching input also throws here.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(departureDate)
        val outputFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        return outputFormat.format(date)
    }

    // 輸入format：2024/02/17
    // 輸出format：02/17
    private fun getInitSearchViewDateFormat(departureDate: String): String? {
        // On any parse failure the input is returned unchanged. For example, "2024-02-17" does not
        // match the slash pattern and is shown as is.
        try {
            val inputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            val date = inputFormat.parse(departureDate)
            val outputFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
            return outputFormat.format(date)
        } catch (e: Exception) {
            return departureDate
        }
    }

    /**
     * The first call creates and shows the popup; later calls show it again only when it is
     * hidden, so repeated taps while it is open do nothing.
     */
    private fun handleResearchPopupWindow() {
        if (researchPopupWindow == null) {
            createResearchPopupWindow()
            return
        } else if (!researchPopupWindow!!.isShowing) {
            researchPopupWindow!!.showAtLocation(binding.root, Gravity.TOP, 0, 0)
            showPopupWindowBackground()
        }
    }

    private fun createResearchPopupWindow() {
        researchPopupWindow =
            PopupWindow(
                researchView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
        // A background drawable is set on the PopupWindow, taken here from a color resource.
        researchPopupWindow!!.setBackgroundDrawable(
            ContextCompat.getDrawable(context(), R.color.transparent),
        )
        researchPopupWindow!!.animationStyle = R.style.pop_show_from_top_50p_anim_style
        // Anchored at the top of the root view; showPopupWindowBackground then shows the gray
        // overlay that dismisses it when tapped.
        researchPopupWindow!!.showAtLocation(binding.root, Gravity.TOP, 0, 0)
        showPopupWindowBackground()
    }

    private fun setupLoadingAnimation() {
        // Four image groups of one drawable each. Each group is given a duration of 6000 in
        // durationList and no gap before the next group.
        val imageList =
            listOf(
                listOf(R.drawable.vc_mp_booking_loading_all_luggage_01),
                listOf(R.drawable.vc_mp_booking_loading_all_luggage_02),
                listOf(R.drawable.vc_mp_booking_loading_all_luggage_03),
                listOf(R.drawable.vc_mp_booking_loading_all_luggage_04),
            )
        val repeatTime = listOf<Long>(6000, 6000, 6000, 6000)
        val delayTime = listOf<Long>(0, 0, 0, 0)
        binding.animationLoading.animationCustomView.init(
            imageViewGroupList = imageList,
            marginBetweenImageView = 0,
            durationList = repeatTime,
            durationBetweenNextImageGroupList = delayTime,
        )
    }

    /**
     * A tap on the gray overlay closes the research popup.
     */
    private fun setPopupWindowBackgroundListener() {
        binding.grayBackground.setOnClickListener {
            dismissResearchPopupWindow()
        }
    }

    /**
     * researchPopupWindow must be non-null when this runs; the overlay is hidden together with the
     * popup.
     */
    private fun dismissResearchPopupWindow() {
        researchPopupWindow!!.dismiss()
        hidePopupWindowBackground()
    }

    private fun showPopupWindowBackground() {
        binding.grayBackground.show()
    }

    private fun hidePopupWindowBackground() {
        binding.grayBackground.gone()
    }

    /**
     * Both branches rebuild the sheet, so a new one is created whenever none is showing, and its
     * highlighted item reflects the current page's sortMode at that moment.
     */
    private fun showSortBottomSheet() {
        if (sortBottomSheetDialog == null) {
            createSortBottomSheet()
        } else if (!sortBottomSheetDialog!!.isShowing) {
            createSortBottomSheet()
        }
    }

    private fun createSortBottomSheet() {
        val fillDocumentBottomSheet = FillDocumentBottomSheet(context())
        fillDocumentBottomSheet.setListener(this)
        // Lists every SortMode constant, labelled by each constant's resourceId string.
        fillDocumentBottomSheet.setDocumentDataList(
            itemList = SortMode.values().toList(),
            defaultTextColor = "#000000",
            selectedTextColor = "#84329b",
            isSelectedItem = getCurrentFragment().sortMode,
            titleText = fillDocumentBottomSheet.context.getString(R.string.sort),
            itemTextSelector = {
                context().getString(it.resourceId)
            },
        )
        val bottomSheetDialog = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(fillDocumentBottomSheet)
        bottomSheetDialog.show()
        // Kept only so showSortBottomSheet can tell whether a sheet is already on screen and
        // onDocumentTypeSelected can dismiss it.
        sortBottomSheetDialog = bottomSheetDialog
    }

    private fun updateTraceButton(
        pageIndex: Int,
        tourNo: String,
        isTrace: Boolean,
    ) {
        // pageIndex must be a valid index into tripDomesticListFragment; it comes from the
        // listener set up for that page in initFragment.
        tripDomesticListFragment[pageIndex].updateTraceButton(tourNo, isTrace)
    }

    private fun enableTraceButton(
        pageIndex: Int,
        tourNo: String,
    ) {
        tripDomesticListFragment[pageIndex].enableTraceButton(tourNo)
    }

    private fun updateSortLayout(sortMode: SortMode) {
        getCurrentFragment().updateSortLayout(sortMode)
    }

    // 更新bar上的篩選條件是不是設定過了
    private fun updateFilterIcon(index: Int) {
        // The badge shows when the date range has either bound set or a chip key list exists for
        // the page. Only the key list's nullness is checked, not its size.
        val dateRange = dataManager.getFilterDateByIndex(index)
        val hasDateFilter = (dateRange?.selectedStartDate != null || dateRange?.selectedEndDate != null)
        val hasChipFilter = dataManager.getSelectionChipKeyList(index) != null
        binding.filterBadge.setIsShow(
            hasDateFilter || hasChipFilter,
        )
    }

    /**
     * Only "Keyword" and "THSR" are recognized; any other value, including an empty one, falls
     * back to DOM_TOUR.
     */
    private fun setTripSearchMode(searchValue: String) {
        searchMode =
            when (searchValue) {
                "Keyword" -> {
                    TripSearchMode.KEYWORD
                }

                "THSR" -> {
                    TripSearchMode.THSR
                }

                else -> {
                    TripSearchMode.DOM_TOUR
                }
            }
    }

    private fun getTripDomesticListApi() {
        presenter.getTripDomesticList(searchRequest)
    }

    private fun setSearchBar() {
        // Loads the current page's chips, date range and chip selection into the drawer before
        // opening it from the end side, so each page keeps its own filters.
        binding.filterClickLayout.setOnClickListener {
            val index = binding.viewPager.currentItem
            binding.filterView.update(
                dataManager.getFilterChipDataByPageIndex(index),
                dataManager.getFilterDateByIndex(index),
                dataManager.getSelectionChipKeyList(index),
            )
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
        // searchMode and searchData must already be set by setTripSearchMode and
        // setKeywordSearchBar or setNormalSearchBar.
        binding.searchBar.setData(searchMode, searchData)
    }

    private fun setFilterData(
        searchResultList: List<TripDomesticListTourData>,
        filterData: TripDomesticListFilterData,
    ) {
        dataManager = TripDomesticListDataManager(searchResultList, filterData)
        binding.filterView.setListener(
            object : TripDomesticListFilterView.TripDomesticListFilterListener {
                override fun onCancelClick() {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                }

                // The date range is stored before filtering, and the chip list is passed straight
                // into filterByPageIndex. The badge is then updated for the same page.
                override fun onConfirmClick(
                    categoryList: List<ChipGroup>,
                    dateRange: Pair<Date?, Date?>,
                ) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                    dataManager.storeDateRange(
                        binding.viewPager.currentItem,
                        dateRange,
                    )
                    updateShowingData(
                        dataManager.filterByPageIndex(
                            binding.viewPager.currentItem,
                            categoryList,
                        ),
                    )
                    updateFilterIcon(binding.viewPager.currentItem)
                }

                // Only previews how many tours the pending selection would match; nothing is
                // stored or filtered until confirm.
                override fun onChipChange(
                    categoryList: List<ChipGroup>,
                    dateRange: Pair<Date?, Date?>,
                ) {
                    val filteredCount =
                        dataManager.getFilterCount(
                            binding.viewPager.currentItem,
                            categoryList,
                            dateRange,
                        )
                    binding.filterView.updateFilterCount(filteredCount)
                }
            },
        )
        // Locked closed so the drawer can't be opened by swiping; filterClickLayout is the only
        // way in, and the lock does not stop openDrawer from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerListener?.let { binding.drawerLayout.removeDrawerListener(it) }
        binding.drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(
                    drawerView: View,
                    slideOffset: Float,
                ) {
                }

                override fun onDrawerOpened(drawerView: View) {
                }

                // Every close, including after a confirm, tells the filter view to go back to its
                // previous filter condition, so unconfirmed chip changes are dropped.
                override fun onDrawerClosed(drawerView: View) {
                    binding.filterView.returnToPreviousFilterCondition()
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            }.also { drawerListener = it },
        )
    }

    private fun updateShowingData(list: List<TripDomesticListTourInfo>) {
        updateShowingData(binding.viewPager.currentItem, list)
    }

    /**
     * After filtering, the fragment's own sortMode is reapplied, so a filter or trace change never
     * resets the chosen sort order.
     */
    private fun updateShowingData(
        pageIndex: Int,
        list: List<TripDomesticListTourInfo>,
    ) {
        val fragment = tripDomesticListFragment[pageIndex]
        fragment.updateByFilter(list)
        fragment.updateSortLayout(fragment.sortMode)
    }

    /**
     * One tab title per tour group, in the same order as the fragments, so tab i labels page i.
     */
    private fun getTypeList(tourList: List<TripDomesticListTourData>): List<String> {
        val typeList = ArrayList<String>()
        for (element in tourList) {
            typeList.add(element.type)
        }
        return typeList
    }

    private fun getCurrentFragment() = tripDomesticListFragment[binding.viewPager.currentItem]

    /**
     * The adapter returns the prebuilt instances from tripDomesticListFragment rather than
     * creating new ones.
     */
    private fun initViewPager() {
        binding.viewPager.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = tripDomesticListFragment.size

                override fun createFragment(position: Int): Fragment = tripDomesticListFragment[position]
            }
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Switching pages reloads the drawer with that page's stored filters and refreshes
                // the badge for it.
                override fun onPageSelected(position: Int) {
                    binding.filterView.update(
                        dataManager.getFilterChipDataByPageIndex(position),
                        dataManager.getFilterDateByIndex(position),
                        dataManager.getSelectionChipKeyList(position),
                    )
                    updateFilterIcon(position)
                }
            }.also { pageChangeCallback = it },
        )
        // Setting the limit to the page count keeps every page alive next to the visible one.
        binding.viewPager.offscreenPageLimit = tripDomesticListFragment.size
    }

    private fun initTabLayout(typeList: List<String>) {
        binding.sortTypeTabLayout.show()
        setSortTypeTabLayout(typeList)
        setTabSelectedAppearance()
        // With one tour group the only tab is made unclickable and a separate indicator view is
        // shown instead.
        if (typeList.size == 1) {
            val vg = binding.sortTypeTabLayout.getChildAt(0) as ViewGroup
            vg.getChildAt(0).isClickable = false
            binding.tabIndicator.show()
        }
        binding.sortTypeTabLayout.selectTab(binding.sortTypeTabLayout.getTabAt(binding.viewPager.currentItem))
    }

    private fun setSortTypeTabLayout(typeList: List<String>) {
        // Detaching the old mediator first stops a reload from leaving two mediators bound to the
        // same pager.
        tabLayoutMediator?.detach()
        TabLayoutMediator(
            binding.sortTypeTabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = typeList[position]
        }.also { tabLayoutMediator = it }.attach()
    }

    private fun setTabSelectedAppearance() {
        tabSelectedListener?.let { binding.sortTypeTabLayout.removeOnTabSelectedListener(it) }
        binding.sortTypeTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Walks the tab's child views and bolds every TextView; views of other types
                    // are skipped.
                    for (i in 0 until tab.view.childCount) {
                        (tab.view.getChildAt(i) as? TextView)?.setTypeface(null, Typeface.BOLD)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    for (i in 0 until tab.view.childCount) {
                        (tab.view.getChildAt(i) as? TextView)?.setTypeface(null, Typeface.NORMAL)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }.also { tabSelectedListener = it },
        )
    }

    /**
     * Rebuilds one fragment per tour group on every response; the old fragments are dropped from
     * the list first.
     */
    private fun initFragment(tourList: List<TripDomesticListTourData>) {
        tripDomesticListFragment.clear()
        tripDomesticListFragment.addAll(List(tourList.size) { TripDomesticListFragment() })
        for (i in tourList.indices) {
            tripDomesticListFragment[i].setData(tourList[i].tourInfoList, tourList[i].remark)
            // Captured per iteration so trace taps report the page of the fragment that raised
            // them.
            val index = i
            tripDomesticListFragment[i].setListener(
                object : TripDomesticListFragment.Listener {
                    override fun onSortLayoutCLick() {
                        showSortBottomSheet()
                    }

                    // A resuming page refilters using the pager's current item, not this
                    // fragment's own index.
                    override fun onResume() {
                        updateShowingData(
                            dataManager.filterByPageIndex(
                                binding.viewPager.currentItem,
                            ),
                        )
                    }

                    // Re-searching closes this screen instead of opening a new one.
                    override fun onReSearchButtonCLick() {
                        this@TripDomesticListActivity.finish()
                    }

                    override fun onTraceButtonClick(tourNo: String) {
                        goToTrace(index, tourNo)
                    }

                    override fun onProductClick(tourNo: String) {
                        startActivity(TripDomesticDetailActivity.getIntent(context(), tourNo))
                    }
                },
            )
        }
    }

    /**
     * A null traced state counts as not traced, so the tap is treated as an add.
     */
    private fun goToTrace(
        pageIndex: Int,
        tourNo: String,
    ) {
        val isTraced = dataManager.getIsTracedState(pageIndex, tourNo)
        val actionIsToDelete = isTraced ?: false
        if (CommonValidate().checkLogin()) {
            if (actionIsToDelete) {
                // The stored trace number must parse as an Int. A missing or non-numeric value,
                // such as the "" left by a delete, re-enables the button and sends nothing.
                val deleteTraceNo = (dataManager.getTraceNo(pageIndex, tourNo) ?: "").toIntOrNull()
                if (deleteTraceNo == null) {
                    enableTraceButton(pageIndex, tourNo)
                    return
                }
                val productTraceItem = ProductTraceListItem(deleteTraceNo)
                val productTraceDeleteRequest = ProductTraceDeleteRequest(listOf(productTraceItem))
                presenter.deleteTraceItem(productTraceDeleteRequest, pageIndex, tourNo)
            } else {
                val productTraceInsertRequest = ProductTraceInsertRequest("國內旅遊", tourNo)
                presenter.addToTrace(productTraceInsertRequest, pageIndex, tourNo)
            }
        } else {
            // When logged out the button is released right away, and the tour number is kept so
            // the next list load after login can add it.
            enableTraceButton(pageIndex, tourNo)
            tourNoBeforeLogIn = tourNo
            goToLogin()
        }
    }

    /**
     * Text shown on the search bar: cities and a short date for tour and THSR searches, or the
     * keyword and its type label for keyword searches.
     */
    @Parcelize
    data class TripSearchData(
        val departureCity: String,
        val travelCity: String,
        val date: String,
        val keyword: String,
        val type: String,
    ) : Parcelable

    companion object {
        private const val TRIP_DOMESTIC_LIST_REQUEST = "TripDomesticListActivity_Request"

        /**
         * The only shown way to supply the request extra that onCreate requires.
         */
        fun getIntent(
            context: Context,
            request: TripDomesticListRequest,
        ): Intent =
            Intent(context, TripDomesticListActivity::class.java).apply {
                putExtra(TRIP_DOMESTIC_LIST_REQUEST, request)
            }
    }
}
