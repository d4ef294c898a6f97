/*
 * Shows tour-group search results for the keyword request carried in the launching intent. The
 * user can narrow the results by date range, a filter drawer and region tags, open departure dates
 * for a tour, and add or remove favorites. onCreate unwraps the request and asks the presenter for
 * filter options and the first list. The presenter answers through the onBind*,
 * onSearchResultEmpty, onApiFail and onNetWorkError callbacks, which bind the adapter and rewire
 * the search bar, filter icon and error views. Confirming dates and closing the drawer both lead
 * to updateFilteredList, which refetches only when the rebuilt request differs from the stored
 * one.
 */
package tw.com.valrovio.ui.tour_group.keyword.list

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Date

import org.parceler.Parcels

import tw.com.valrovio.R
import tw.com.valrovio.api.request.ProductTraceDeleteRequest
import tw.com.valrovio.api.request.ProductTraceInsertRequest
import tw.com.valrovio.api.request.ProductTraceListItem
import tw.com.valrovio.api.request.tour_group.TourGroupKeywordListRequest
import tw.com.valrovio.api.request.tour_group.TourGroupScheduleRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDate
import tw.com.valrovio.api.response.tour_group.TourGroupDepartureDateResponse
import tw.com.valrovio.api.response.tour_group.TourGroupFilterResponse
import tw.com.valrovio.api.response.tour_group.TourGroupKeywordAndThemeListResponse
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupKeywordListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.ErrorMode
import tw.com.valrovio.ui.common.ErrorView
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.member.customer_service.MemberCustomerServiceActivity
import tw.com.valrovio.ui.tour_group.list.common.DepartureDateMode
import tw.com.valrovio.ui.tour_group.list.common.RegionFilter
import tw.com.valrovio.ui.tour_group.list.common.TourGroupDepartureDateBottomSheetFragment
import tw.com.valrovio.ui.tour_group.list.common.TourGroupFilterCustomView
import tw.com.valrovio.ui.tour_group.list.common.TourGroupKeywordTagFilterCustomView
import tw.com.valrovio.ui.tour_group.schedule.TourGroupScheduleActivity
import tw.com.valrovio.util.Validation.CommonValidate

/**
 * Implements the presenter's view contract and the listener interfaces of the calendar, the list
 * adapter, the region tag filter and the filter drawer, so each of those components calls straight
 * back into this activity.
 */
class TourGroupKeywordListActivity : BaseActivity(), TourGroupKeywordListContract.View, CalendarView.CalendarViewListener,
    TourGroupKeywordListAdapter.TourGroupKeywordListAdapterListener,
    TourGroupKeywordTagFilterCustomView.TourGroupKeywordTagFilterCustomViewListener,
    TourGroupFilterCustomView.TourGroupFilterCustomViewListener {

    private lateinit var binding: ActivityTourGroupKeywordListBinding
    private lateinit var adapter: TourGroupKeywordListAdapter
    private lateinit var presenter: TourGroupKeywordListPresenter
    private lateinit var calendarView: CalendarView
    /**
     * Debounce flag shared by every guarded tap. isClick() sets it and a delayed main-looper post
     * clears it, so a lock taken by one control also blocks every other guarded control for that
     * window.
     */
    private var isClick: Boolean = false
    /**
     * Request the list currently reflects. It is null when the intent carried none, in which case
     * getApiData does nothing. updateFilteredList compares against it and replaces it.
     */
    private var keywordListRequest: TourGroupKeywordListRequest? = null

    /**
     * Built on first use, then reused for every calendar opening; each opening swaps in a freshly
     * built CalendarView as content.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme)
    }

    /**
     * Tour number to trace number, filled when a favorite add succeeds. A later removal in
     * onTraceClick prefers this value over the adapter's, and onClickFilterTag hands the map to
     * the adapter and then empties it.
     */
    private val traceMap = hashMapOf<String, String>()

    /**
     * Range strings produced by HotelUtil.transferDateTimeToString; both stay null until the user
     * confirms a full range, and rebuilt requests send them as empty strings.
     */
    private var selectedStartDate: String? = null
    private var selectedEndDate: String? = null
    /**
     * Set when the filter drawer is opened or confirmed and cleared on cancel; the drawer-closed
     * listener reads it to decide whether to refetch.
     */
    private var isNeedUpdateList = false
    /**
     * Tour the user tried to favorite while logged out; onLoginSuccess adds it after login.
     */
    private var tourNoBeforeLogIn = ""
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The adapter and presenter are built before getApiData, which uses the presenter. The
     * drawer-closed listener is registered before any data arrives, so every later drawer close is
     * seen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTourGroupKeywordListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        keywordListRequest =
            Parcels.unwrap(intent.getParcelableExtra(KEYWORD_LIST_REQUEST))
        adapter = TourGroupKeywordListAdapter(context())
        adapter.setListener(this)
        presenter = TourGroupKeywordListPresenter(lifecycleScope, this)
        // The drawer cannot be swiped open; it opens only through the openDrawer calls on the
        // filter icon and on the empty-result button.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        checkUpdateList()
        getApiData()
        keywordListRequest?.getKeyword()?.let { setSearchBar(it) }
        // A tap on the dim overlay is passed to the region filter and brings back the service
        // button, which onFilterArrowClick hides while the region list is expanded.
        binding.blackView.setOnClickListener {
            binding.regionFilter.onBlackViewClick()
            binding.contactCustomerService.show()
        }
    }

    override fun onDestroy() {
        // The sheet only exists once a calendar view has been built.
        if (::calendarView.isInitialized) calendarBottomSheetDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Full-screen error whose retry reruns both initial requests through getApiData. The region
     * filter is also hidden here.
     */
    override fun onNetWorkError() {
        binding.mainErrorView.setClickable(true)
        binding.mainErrorView.show()
        binding.mainErrorView.setErrorMode(ErrorMode.NO_INTERNET)
        binding.mainErrorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                getApiData()
            }
        })
        binding.regionFilter.gone()
        hideProgressBar()
    }

    /**
     * Same retry wiring as onNetWorkError, but with the API-failure mode; the region filter keeps
     * its current visibility.
     */
    override fun onApiFail(alertMsg: String) {
        binding.mainErrorView.setClickable(true)
        binding.mainErrorView.show()
        binding.mainErrorView.setErrorMode(ErrorMode.API_FAIL)
        binding.mainErrorView.setListener(object : ErrorView.ErrorViewListener {
            override fun reLoad() {
                getApiData()
            }
        })
        hideProgressBar()
    }

    /**
     * status names the action that produced the empty result and picks the recovery. "Filter"
     * offers the drawer again, "Calendar" offers the date picker again, and any other value
     * (getApiData passes an empty string) only offers going back to search again.
     */
    override fun onSearchResultEmpty(response: TourGroupKeywordAndThemeListResponse, status: String) {
        binding.errorView.show()
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.setMsg(response.noData ?: "")
        binding.searchBar.setOnSearchTextClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.regionFilter.gone()
        setContactCustomerService(response.accountType)

        if (status == "Filter") {
            binding.errorView.setButtonText(getString(R.string.re_filter))
            binding.errorView.button().setOnClickListener {
                if (isClick(150L)) {
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }
            }
            binding.filterIcon.isEnabled = true
            binding.searchBar.setOnCalendarClick {
            }
            // Restores the purple icon that updateFilteredList swapped to gray while loading.
            binding.filterIcon.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_filter_sort_purple)
            binding.filterIcon.setOnClickListener {
                if (isClick(150L)) {
                    binding.regionFilter.onFilterIconClick()
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                    // Closing the drawer will now refetch unless onCancelClick clears this flag
                    // first.
                    isNeedUpdateList = true
                }
            }
        } else if (status == "Calendar") {
            binding.errorView.setButtonText(getString(R.string.re_filter))
            binding.errorView.button().setOnClickListener {
                if (isClick(150L)) {
                    // Reopens the picker inside the server's date bounds, prefilled with the range
                    // that produced no results.
                    showCalendarView(
                        response.startDate,
                        response.endDate,
                        selectedStartDate,
                        selectedEndDate
                    )
                }
            }
            binding.searchBar.setOnCalendarClick {
                if (isClick(150L)) {
                    showCalendarView(
                        response.startDate,
                        response.endDate,
                        selectedStartDate,
                        selectedEndDate
                    )
                }
            }
            // After an empty date search only the dates can be changed; the filter icon stays
            // disabled.
            binding.filterIcon.isEnabled = false
        } else {
            binding.errorView.setButtonText(getString(R.string.search_again))
            binding.errorView.button().setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // Empty handlers replace earlier ones, so neither the calendar nor the filter icon
            // reacts on this path.
            binding.searchBar.setOnCalendarClick {
            }
            binding.filterIcon.setOnClickListener {
            }
            binding.filterIcon.isEnabled = false
        }
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    override fun onTourItemClick(tourGroupScheduleRequest: TourGroupScheduleRequest) {
        // The source label combines this class's simple name with a fixed text.
        startActivity(TourGroupScheduleActivity.getIntent(context(), tourGroupScheduleRequest, "${javaClass.kotlin.simpleName} 關鍵字列表"))
    }

    /**
     * Binds a successful result: list data, the list margin under the region filter, calendar
     * bounds, the service button and the selected destination. It then restores the search text
     * handler and filter icon that updateFilteredList disabled.
     */
    override fun onBindKeywordListData(response: TourGroupKeywordAndThemeListResponse) {
        if (response != null) {
            binding.regionFilter.show()
            binding.errorView.gone()
            setListData(response)
            // Must follow setListData, because setRegionFilter inside it decides whether the
            // region filter is visible, and the margin calculation reads that visibility.
            setRecyclerViewMarginLayout()
            // Installs a calendar handler bound to the server's dates, replacing the no-op that
            // was set while the refetch was pending.
            setCalendar(response.startDate, response.endDate)
            setContactCustomerService(response.accountType)
            binding.filterCustomView.setSelectedDestination(response.selectedDestination)
            response.selectedRegion?.let {
                binding.searchBar.updateDestinationName(it)
            }
        } else {
            binding.contactCustomerService.hide()
            binding.regionFilter.invisible()
            binding.filterIcon.invisible()
            binding.errorView.show()
        }

        // Reinstalled on every bind because updateFilteredList replaces it with a no-op while a
        // request is pending.
        binding.searchBar.setOnSearchTextClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.filterIcon.setImageResource(tw.com.valrovio.core.ui.R.drawable.vc_filter_sort_purple)
        binding.filterIcon.isEnabled = true

        binding.filterIcon.setOnClickListener {
            if (isClick(150L)) {
                binding.regionFilter.onFilterIconClick()
                binding.drawerLayout.openDrawer(GravityCompat.END)
                isNeedUpdateList = true
            }
        }

        hideProgressBar()
    }

    /**
     * Filter options count as present when there is a condition or sort list or either price bound
     * is nonzero. For example, empty lists with minPrice 0 and maxPrice 0 hide and disable the
     * filter icon.
     */
    override fun onBindKeywordListFilterData(response: TourGroupFilterResponse) {
        if (response != null && (!response.conditionList.isNullOrEmpty() || !response.sortList.isNullOrEmpty() || response.maxPrice != 0 || response.minPrice != 0)) {
            binding.filterCustomView.setData(response, arrayListOf(), "關鍵字")
            binding.filterCustomView.setListener(this)
            // Copies the drawer's initial price bounds and conditions into the stored request.
            // These are the same values updateFilteredList reads when it builds the request it
            // compares against this one.
            keywordListRequest?.setStartPrice(binding.filterCustomView.getMinPrice())
            keywordListRequest?.setEndPrice(binding.filterCustomView.getMaxPrice())
            keywordListRequest?.setCondition(binding.filterCustomView.getConditionList())
        } else {
            binding.filterIcon.invisible()
            binding.filterIcon.isEnabled = false
        }
    }

    /**
     * Shows the departure dates for one pattern in a bottom sheet, keeping only groups whose list
     * passes isNotNullAndNotEmpty. Cancel dismisses the sheet. With no departure list, no sheet is
     * shown, but the progress bar is still hidden.
     */
    override fun onBindDepartureDateData(response: TourGroupDepartureDateResponse) {
        response?.departureDateList?.let {
            val departureDateFragment = TourGroupDepartureDateBottomSheetFragment()
            departureDateFragment.setListener(object :
                TourGroupDepartureDateBottomSheetFragment.TourGroupDepartureDateBottomSheetFragmentListener {
                override fun onDateItemClick(
                    tourCode: String,
                    tourDate: String,
                    price: String
                ) {

                }

                override fun onBottomSheetCancelClick() {
                    departureDateFragment.dismiss()
                }
            })
            val filterItem = arrayListOf<TourGroupDepartureDate>()
            for (component in it) {
                if (component.list.isNotNullAndNotEmpty()) {
                    filterItem.add(component)
                }
            }
            departureDateFragment.setDepartureDateData(filterItem, DepartureDateMode.THEME_LIST)
            departureDateFragment.show(supportFragmentManager, "")
        }
        hideProgressBar()
    }

    override fun onBindDeleteTraceSuccess(traceBtn: ImageView, isTraced: Boolean) {
        traceAnimation(traceBtn, isTraced)
    }

    /**
     * An empty message falls back to a generic error string. One exact server message is mapped to
     * the added_product_in_trace string, and any other message is shown as received.
     */
    override fun onAddOrDeleteTraceFail(errorMsg: String) {
        when {
            errorMsg == "" -> {
                Toast.makeText(
                    this,
                    getString(R.string.error_occurred5),
                    Toast.LENGTH_SHORT
                ).show()
            }
            errorMsg == "此產品已經在收藏清單中" -> {
                Toast.makeText(
                    this,
                    getString(R.string.added_product_in_trace),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                Toast.makeText(
                    this,
                    errorMsg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Records the returned trace number under the tour so a later removal in this screen can send
     * it. A null button skips both the record and the animation.
     */
    override fun onBindAddTraceSuccess(
        traceNo: String,
        tourNo: String,
        traceBtn: ImageView?,
        isTraced: Boolean?
    ) {
        if (tourNo != null && traceBtn != null) {
            traceMap[tourNo] = traceNo
            traceAnimation(traceBtn, isTraced!!)
        }
    }

    /**
     * Only a full range is applied; a pick without an end date just closes the sheet. The refetch
     * uses status "Calendar", so an empty result offers the picker again.
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        closeCalendarView()
        endDate?.let {
            selectedStartDate = HotelUtil().transferDateTimeToString(startDate)
            selectedEndDate = HotelUtil().transferDateTimeToString(endDate)
            binding.searchBar.setCalendarText(selectedStartDate, selectedEndDate)
            updateFilteredList("Calendar")
        }
    }

    override fun onMoreBtnClick(patternNo: Int, startDate: String, endDate: String) {
        showProgressBar()
        // A transparent background keeps the list visible behind the spinner while departure dates
        // load.
        binding.progressBar.setBackgroundColor(Color.parseColor("#00000000"))
        presenter.getTourGroupDepartureDateData(patternNo.toString())
    }

    /**
     * isTraced is the state the user is moving to: true adds the tour and false removes it. A
     * removal prefers a number saved in traceMap. For example, if adding tour A returned trace 42,
     * removing A sends 42 and drops A from the map. Otherwise the adapter's traceNo is sent and
     * then stored under the tour. The chosen number must parse as an Int, or toInt throws.
     */
    override fun onTraceClick(tourNo: String, traceNo: String, tourName: String, traceBtn: ImageView, isTraced: Boolean) {
        if (CommonValidate().checkLogin()) {
            if (isTraced){
                presenter.addToTrace(
                    ProductTraceInsertRequest("團體旅遊",tourNo),
                    traceBtn,
                    true
                )
            } else {
                val listItem = if (traceMap.containsKey(tourNo)) {
                    listOf(
                        ProductTraceListItem(
                            traceMap[tourNo]!!.toInt()
                        )
                    ).also {
                        traceMap.remove(tourNo)
                    }
                } else {
                    listOf(
                        ProductTraceListItem(
                            traceNo.toInt()
                        )
                    ).also{
                        traceMap[tourNo] = traceNo
                    }
                }
                presenter.deleteTraceItem(
                    ProductTraceDeleteRequest(
                        listItem
                    ),
                    traceBtn,
                    false
                )
            }
        } else {
            // While logged out, remember the tour and go to login; onLoginSuccess completes the
            // add.
            tourNoBeforeLogIn = tourNo
            goToLogin()
        }
    }

    /**
     * After login, adds the remembered tour. It then reloads with status "Filter" using the
     * request unwrapped again from the launching intent, not keywordListRequest.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        presenter.addToTrace(
            ProductTraceInsertRequest("團體旅遊",tourNoBeforeLogIn),
            null,
            true
        )
        val request: TourGroupKeywordListRequest = Parcels.unwrap(intent.getParcelableExtra(KEYWORD_LIST_REQUEST))

        presenter.getTourGroupKeywordList(request, "Filter")
    }

    override fun onLoginFail() {
        Toast.makeText(
            context(),
            getString(R.string.login_to_add_trace),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Rebinds the existing list to the region tags chosen, passing traceMap along, and then
     * empties the map. Posting to the main looper lets the white progress overlay appear before
     * the rebind work runs.
     */
    override fun onClickFilterTag(selectedItemList: MutableList<Int>) {
        binding.progressBar.setBackgroundColor(Color.parseColor("#FFFFFF"))
        showProgressBar()
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            adapter.bindListData(null, selectedItemList, traceMap)
            hideProgressBar()
            traceMap.clear()
        }
    }

    /**
     * Hides the service button while the region list is expanded and shows it again when it
     * collapses.
     */
    override fun onFilterArrowClick(isExpand: Boolean) {
        if (isExpand) {
            binding.contactCustomerService.hide()
        } else {
            binding.contactCustomerService.show()
        }
    }

    /**
     * Clearing the flag before closing makes the drawer-closed listener skip the refetch.
     */
    override fun onCancelClick() {
        isNeedUpdateList = false
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Setting the flag before closing makes the drawer-closed listener rebuild the request and
     * refetch.
     */
    override fun onFilterConfirm() {
        isNeedUpdateList = true
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Requests filter options and the list for the stored request. The list call passes an empty
     * status, so an empty result only offers a new search.
     */
    private fun getApiData() {
        keywordListRequest?.let {
            presenter.getTourGroupKeywordListFilterData(it.getKeyword())
            presenter.getTourGroupKeywordList(it, "")
        }
    }

    /**
     * Builds one tag per theme entry, indexed by position; three themes give tags 0, 1 and 2. With
     * zero or one entry there is nothing to choose, so the filter is hidden. themeList must be
     * non-null here.
     */
    private fun setRegionFilter(response: TourGroupKeywordAndThemeListResponse) {
        val regionList = response.themeList!!
        val regionFilterList = arrayListOf<RegionFilter>()

        for ((index, region) in regionList.withIndex()) {
            regionFilterList.add(RegionFilter(index, region.regionName))
        }

        if (regionFilterList.size <= 1) {
            binding.regionFilter.gone()
        } else {
            binding.regionFilter.show()

            binding.regionFilter.initTagData(getString(R.string.area_filter), regionFilterList)
            binding.regionFilter.setBackgroundBlackView(binding.blackView)
            binding.regionFilter.setListener(this)
        }
    }

    /**
     * Posted so the region filter has been measured first; its height then becomes the list's top
     * margin. For example, a 120 px filter pushes the list down 120 px. The cast requires the
     * RecyclerView's layout params to be LinearLayout params.
     */
    private fun setRecyclerViewMarginLayout() {
        binding.recyclerView.post {
            val recyclerViewParams =
                binding.recyclerView.layoutParams as LinearLayout.LayoutParams
            if (binding.regionFilter.visibility == View.VISIBLE) {
                recyclerViewParams.setMargins(0, binding.regionFilter.height, 0, 0)
            } else {
                recyclerViewParams.setMargins(0, 0, 0, 0)
            }
            binding.recyclerView.layoutParams = recyclerViewParams
        }
    }

    private fun setSearchBar(keyword: String) {
        binding.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.searchBar.setSearchTextOne(keyword)
    }

    /**
     * A non-empty account type shows the service button, which opens customer service with that
     * type and the "List" source; otherwise the button is hidden.
     */
    private fun setContactCustomerService(accountType: String?) {
        if (accountType.isNotNullAndNotEmpty()) {
            binding.contactCustomerService.show()
            binding.contactCustomerService.setOnClickListener {
                startActivity(
                    MemberCustomerServiceActivity.getIntent(
                        context(),
                        "",
                        "",
                        accountType,
                        "List",
                        null
                    )
                )
            }

            // Scrolling down hides the service button. Scrolling up shows it again unless the
            // region overlay is open. Firebase events stay enabled only while the user is actively
            // dragging. Each load replaces the previous listener rather than stacking another.
            scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A dy of 0 falls into the else branch. A scroll event with no vertical
                    // movement therefore also reshows the button and turns events off.
                    if (dy > 0) {
                        binding.contactCustomerService.hide()
                    } else {
                        if (!binding.blackView.isShown) {
                            binding.contactCustomerService.show()
                        }

                        adapter.setFirebaseEventEnabled(false)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        adapter.setFirebaseEventEnabled(true)
                    } else {
                        adapter.setFirebaseEventEnabled(false)
                    }
                }
            }.also { scrollListener = it })
        } else {
            binding.contactCustomerService.hide()
        }
    }

    /**
     * Shows any chosen range in the search bar. The picker uses a 1000 ms debounce here, instead
     * of the 150 ms used on other taps.
     */
    private fun setCalendar(minDate: String?, maxDate: String?) {
        binding.searchBar.setCalendarText(selectedStartDate, selectedEndDate)

        binding.searchBar.setOnCalendarClick {
            if (isClick(1000L)) {
                showCalendarView(minDate, maxDate, selectedStartDate, selectedEndDate)
            }
        }
    }

    private fun showCalendarView(
        minDate: String?,
        maxDate: String?,
        selectedStartDate: String?,
        selectedEndDate: String?
    ) {
        // createCalendarView hides the progress bar again once the view is built, and the dismiss
        // listener hides it on every close.
        showProgressBar()
        createCalendarView(minDate, maxDate, selectedStartDate, selectedEndDate)
        calendarBottomSheetDialog.setContentView(calendarView)
        calendarBottomSheetDialog.setOnDismissListener {
            hideProgressBar()
        }
        calendarBottomSheetDialog.show()
    }

    private fun createCalendarView(
        minDate: String?,
        maxDate: String?,
        selectedStartDate: String?,
        selectedEndDate: String?
    ) {
        // Without server bounds, the range runs from tomorrow to two years from now. For example,
        // opened on day D with both bounds null, it spans D+1 to D plus two years.
        val view = CalendarView(this).also {
            val now = Date()
            val nextDayDate = Date()
            // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day. The product fits in an Int before it
            // is added to the Long time.
            nextDayDate.time = now.time + 1000 * 60 * 60 * 24
            val nextDayString = HotelUtil().transferDateTimeToString(nextDayDate)
            val maxTime = Calendar.getInstance().also { calendar ->
                calendar.time = now
                calendar.add(Calendar.YEAR, 2)
            }
            val twoYearsLaterString = HotelUtil().transferDateTimeToString(maxTime.time)

            it.createCalendar(
                TicketCalendarResponse(
                    minDate ?: nextDayString,
                    maxDate ?: twoYearsLaterString,
                    emptyList(),
                    emptyList(),
                    emptyList()
                ),
                false,
                TapMode.ALL,
                false,
                DateCountDisplayMode.NIGHT,
                ButtonDisplayMode.TOUR_GROUP
            )
            it.bar.also { toolBar ->
                toolBar.setMode(Mode.CALENDAR)
                toolBar.setCenterTitle(getString(R.string.select_date))
                // Close runs closeCalendarView, which dismisses the sheet and empties the
                // calendar's views.
                toolBar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    override fun closeClick() {
                        closeCalendarView()
                    }

                    override fun cancelClick() {
                    }
                })
            }
            // Prefills the earlier range by parsing the stored strings back to dates, the inverse
            // of the conversion in confirmSelected.
            it.setSelectedAndBindView(
                selectedStartDate?.let { selectedDate ->
                    HotelUtil().transferStringTimeToDate(selectedDate)
                },
                selectedEndDate?.let { selectedDate ->
                    HotelUtil().transferStringTimeToDate(selectedDate)
                }
            )
        }
        calendarView = view
        // Routes the confirmed range to confirmSelected.
        calendarView.listener = this
        hideProgressBar()
    }

    private fun setListData(response: TourGroupKeywordAndThemeListResponse) {
        // The first bind passes no selected tags and an empty trace map; setRegionFilter then
        // builds the tags from the same response.
        adapter.bindListData(response, emptyList(), hashMapOf())
        binding.recyclerView.layoutManager = LinearLayoutManager(context(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        setRegionFilter(response)
    }

    /**
     * calendarView must already be initialized. This holds because the method is reached only from
     * confirmSelected and the toolbar close, both callbacks of a calendar already built.
     */
    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
        calendarView.removeAllViews()
    }

    private fun checkUpdateList() {
        val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
            // The refetch waits until the drawer has fully closed. After it starts,
            // updateLastSelected is called on the filter view.
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                if (isNeedUpdateList) {
                    updateFilteredList("Filter")
                    binding.filterCustomView.updateLastSelected()
                }
            }
        }
        binding.drawerLayout.addDrawerListener(drawerListener)
    }

    /**
     * Builds a request from the stored keyword, the chosen dates (empty strings when none) and the
     * drawer's current prices and conditions; keywordListRequest must be non-null. If the new
     * request equals the stored one under the request type's equals, nothing happens. Otherwise
     * the fetch starts, the stored request is replaced, and the filter icon, calendar, search text
     * and service button are disabled or hidden until a result callback restores them.
     */
    private fun updateFilteredList(filterCondition: String) {
        val newRequest = TourGroupKeywordListRequest(
            keywordListRequest!!.getKeyword(),
            selectedStartDate ?: "",
            selectedEndDate ?: "",
            binding.filterCustomView.getMinPrice(),
            binding.filterCustomView.getMaxPrice(),
            binding.filterCustomView.getConditionList()
        )
        if (keywordListRequest != newRequest) {
            binding.progressBar.setBackgroundColor(Color.parseColor("#ffffff"))
            showProgressBar()
            binding.regionFilter.invisible()
            presenter.getTourGroupKeywordList(newRequest, filterCondition)
            keywordListRequest = newRequest
            binding.filterCustomView.setIsFiltered()
            binding.filterIcon.setImageResource(R.drawable.vc_filter_sort_gray)
            binding.filterIcon.isEnabled = false
            binding.searchBar.setOnCalendarClick {
            }
            binding.searchBar.setOnSearchTextClick {
            }
            binding.contactCustomerService.hide()
            binding.errorView.gone()
        }
    }

    /**
     * Plays a short grow on the button. When the animation ends, the icon swaps to the favorite or
     * empty image and the matching toast appears; isTraced true means the tour was just added.
     */
    private fun traceAnimation(traceBtn: ImageView, isTraced: Boolean) {
        val scaleAnimation = scaleAnimation()
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                if (isTraced) {
                    traceBtn.setImageResource(R.drawable.vc_favorite)
                    Toast.makeText(
                        this@TourGroupKeywordListActivity,
                        getString(R.string.added_product_trace),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    traceBtn.setImageResource(R.drawable.vc_no_favorite_trans)
                    Toast.makeText(
                        this@TourGroupKeywordListActivity,
                        getString(R.string.success_to_delete),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        traceBtn.startAnimation(scaleAnimation)
    }

    /**
     * Scales from 100% to 110% around the view's centre (0.5 of its own width and height) over 150
     * ms. Without fillAfter the view returns to normal size afterwards.
     */
    private fun scaleAnimation(): ScaleAnimation {
        return ScaleAnimation(
            1f,
            1.1f,
            1f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).also { it.duration = 150 }
    }

    // Ignores further clicks until the given time in milliseconds has passed.
    private fun isClick(time: Long): Boolean {
        // For example, isClick(150L) returns true and locks, and a second tap 100 ms later returns
        // false. After 150 ms the posted runnable clears the flag.
        if (isClick) {
            return false
        }
        isClick = true
        Handler(Looper.getMainLooper()).postDelayed({
            isClick = false
        }, time)
        return true
    }

    /**
     * The request travels as a Parceler-wrapped Parcelable under KEYWORD_LIST_REQUEST, and
     * onCreate and onLoginSuccess unwrap it with the same key.
     */
    companion object {
        private const val KEYWORD_LIST_REQUEST = "keywordValue_TourGroupKeywordListActivity"
        fun getIntent(context: Context, tourGroupListRequest: TourGroupKeywordListRequest): Intent {
            return Intent(context, TourGroupKeywordListActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable(KEYWORD_LIST_REQUEST, Parcels.wrap(tourGroupListRequest))
                }
                putExtras(bundle)
            }
        }
    }
}
