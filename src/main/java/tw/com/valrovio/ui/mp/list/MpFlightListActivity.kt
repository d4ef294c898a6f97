/*
 * Shows the flights for one leg of a flight search and carries the user from a choice on each leg
 * to booking. The first page (selectedSegmentCount 0) sends the search and a weekly fare
 * prediction through the presenter, then fills the list in onBindSearchResult. Each later leg page
 * gets the previous response, the allowed next segments and the legs chosen so far in a parcelled
 * package, and sends no search. After a tap is handed to the list manager, onGoToNextSegment
 * starts this activity again for the next leg, while onAllSelectFinished requests the full detail
 * and fare rule together and shows them in a bottom popup that leads to booking step one. Result
 * codes from later pages and from booking are passed back up unchanged through onActivityResult.
 * isPausing and isBottomSheetUpdateBeenBlock hold back popup changes that arrive in the background
 * until onResume.
 */
package tw.com.valrovio.ui.mp.list

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.util.Currency
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.mp.Airline
import tw.com.valrovio.api.response.mp.Flight
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.MpBookingPrice
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpFlightPredictedFare
import tw.com.valrovio.api.response.mp.MpFlightPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.NextSegment
import tw.com.valrovio.api.response.mp.PaxNos
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.api.response.mp.RuleInfo
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.forceToInt
import tw.com.valrovio.extension.fromIsoToNumberOnlyDateTimeFormat
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.setOnCantQuicklyClickListener
import tw.com.valrovio.extension.show
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.ecommerce.event.GA4SelectItemEvent
import tw.com.valrovio.firebase.ecommerce.event.GA4ViewItemEvent
import tw.com.valrovio.firebase.ecommerce.item.GA4MpEventItem
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.AnimationImageView
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.mp.booking.step1.MpBookingStepOneActivity
import tw.com.valrovio.ui.mp.filter.MpFilterCondition
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.filter.MpFilterTime
import tw.com.valrovio.ui.mp.home.MpBottomSheetSelectModel
import tw.com.valrovio.ui.mp.home.MpSearchPeopleCountBottomSheetFragment
import tw.com.valrovio.ui.mp.home.MpSelectBottomSheetFragment
import tw.com.valrovio.ui.mp.home.search.AirPort
import tw.com.valrovio.ui.mp.home.search.CabinNameAndValue
import tw.com.valrovio.ui.mp.home.search.MpSearchData
import tw.com.valrovio.ui.mp.home.search.MpSearchEditingField
import tw.com.valrovio.ui.mp.home.search.MpSearchMode
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.fare.rule.MpFlightFareRuleActivity
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager
import tw.com.valrovio.ui.mp.search.MpSearchActivity

/**
 * Acts as the single listener for its presenter, list adapter, filter drawer, list manager, date
 * selector, both calendar listener kinds, the sort sheet and the in-page search view, so every
 * callback below runs on this activity and shares its fields. One instance shows one leg:
 * selectedSegmentCount picks which entry of the search detail it shows, and onGoToNextSegment
 * starts a new instance of this activity for the next one.
 */
class MpFlightListActivity : BaseActivity(),
        MpFlightListContract.View,
        MpFlightListAdapter.MpFlightListAdapterListener,
        MpFilterCustomView.MpFilterCustomViewListener,
        MpFlightListManager.MpFlightListManagerListener,
        MpFlightDateSelectorCustomView.MpFlightDateSelectorCustomViewListener,
        CalendarView.CalendarViewListener,
        CalendarView.MpCalendarViewListener,
        FillDocumentBottomSheet.FillDocumentBottomSheetListener,
        MpFlightListSearchDataManager.MpFlightListSearchDataManagerListener,
        MpFlightListSearchCustomView.MpFlightListSearchCustomViewListener {
    private var v: ActivityMpFlightListBinding? = null

    /**
     * One dialog hosts both calendars: showCalendarView and showCalendarViewForSearchView swap its
     * content view, and closeCalendarView dismisses it for either.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy { FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme) }

    private lateinit var presenter: MpFlightListContract.Presenter

    /**
     * Starts true, so presenter callbacks that land before the first onResume are handled as if
     * the page were in the background; onPause and onResume flip it.
     */
    private var isPausing = true

    /**
     * Airlines from the search result's filter detail, looked up by getAirLineCode; it is only set
     * in onBindSearchResult, so on a later leg page it stays null and every airline code comes out
     * as an empty string.
     */
    private var airlineList: List<Airline>? = null

    /**
     * Cabin choices for the search view, filled by onBindSearchLocationInit from the service class
     * list with empty first and fourth fields.
     */
    private lateinit var selectCabinList: List<MpBottomSheetSelectModel>

    /**
     * Read from the intent and forwarded to each next-leg page by getIntentFromSegment; its
     * stopBookingMark keeps gotoNextStep from opening booking.
     */
    private var warningInfo: WarningInfo? = null

    /**
     * Set when an expiry, a fare rule or a bottom-sheet failure arrives while paused; onResume
     * then dismisses the flight popup once and clears the flag.
     */
    private var isBottomSheetUpdateBeenBlock = false

    /**
     * Null on a later leg page, because getIntentFromSegment passes no request, until a search is
     * confirmed there; the error buttons check it to choose between searching again and returning
     * a result code.
     */
    private var searchRequest: MpSearchRequest? = null

    /**
     * Set in onCreate from the segment package on a later leg, or by onBindSearchResult on the
     * first page; its pageId ties the detail, fare rule and booking requests to this search.
     */
    private lateinit var searchResponse: MpSearchResponse

    private lateinit var adapter: MpFlightListAdapter

    private lateinit var flightListManager: MpFlightListManager

    /**
     * Content of flightListPopupWindow, built once in createFlightListCustomView; its listener is
     * replaced on every onAllSelectFinished so the callbacks capture that call's
     * breakdownSelectNo.
     */
    private lateinit var flightListCustomView: MpFlightListCustomView

    /**
     * Bottom popup for the chosen journey's detail and price; whether it is showing decides
     * whether the detail and fare rule are shown at once or held.
     */
    private lateinit var flightListPopupWindow: PopupWindow

    /**
     * Content title for this leg from updateContentTitle, reused in the list heading, the filter
     * drawer and the flight detail sheet; setBarTitle() declares a local of the same name and
     * leaves this field alone.
     */
    private var title = ""

    /**
     * Bar subtitle as last built by setBarTitle; setBarSubTitle rewrites only the part before its
     * first comma and does not store the result here.
     */
    private var subtitle = ""

    private var isOnlyDirectFlight = false

    /**
     * Departure and arrival names of the leg on screen, set by setBarTitle() and handed to the
     * filter drawer with the filter data.
     */
    private var nowDepartureName = ""

    private var nowDestinationName = ""

    /**
     * Route text for the loading screen; onSearchClick and a result-4 return replace it with the
     * new search title.
     */
    private var locationText = ""

    private lateinit var departureLocationList: ArrayList<Region>

    private lateinit var destinationLocationList: ArrayList<Region>

    /**
     * Zero-based index of the leg this page shows: it indexes searchDetail.locationList in
     * setBarTitle() and the ';'-separated category in getDestinationCountry, and the next page
     * receives it plus one.
     */
    private var selectedSegmentCount = 0

    /**
     * Legs already chosen on earlier pages, in order; shown in the selected-flight card and
     * extended by the tapped item in onGoToNextSegment.
     */
    private var previousSelectedSegmentList = listOf<MpFlightItem>()

    private var flightDetailResponse: MpFlightDetailResponse? = null

    /**
     * The selection's fare rule when it answers before BookingDetail has opened the popup, which
     * then takes it; FareRule and BookingDetail are asked together and either may answer first.
     */
    private var pendingFareRule: ArrayList<RuleInfo>? = null

    /**
     * Mirrors the popup's price-detail panel so a tap on blackView closes that panel first instead
     * of the whole popup.
     */
    private var isPopupWindowPricedDetailShowing = false

    private var sortBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Comma-separated key=value text from the intent; getDefaultFilterCondition pulls the
     * stop-count and airline presets out of it, and every search request sends it unchanged.
     */
    private var defaultFilterCondition = ""

    /**
     * -1 until animateSortView has recorded the width of the sort label's container, which then
     * caps the label's animated width.
     */
    private var sortViewMaxWidth = -1

    private val hotelUtil = HotelUtil()

    /**
     * Calendar bounds as strings from hotelUtil; calculateCalendarSelectableRange gives one day
     * after now to one year after now, and onBindSearchLocationInit replaces both with the
     * server's minimum and maximum search dates.
     */
    private var calendarMinDate = ""

    private var calendarMaxDate = ""

    /**
     * True from loadAndFetchNewData until onBindSearchResult; while it is set, picks in the weekly
     * date selector start no further search.
     */
    private var isReSearching = false

    private var isGoToNextSegment = false

    /**
     * Passenger summary built by both setBarTitle overloads: the adult string, then ', ' and the
     * child or infant string only when that count is non-zero.
     */
    private lateinit var peopleCount: String

    /**
     * The item tapped last; onGoToNextSegment appends it to the legs passed on and requires it to
     * be non-null, and onAllSelectFinished clears it.
     */
    private var thisClickSegmentItem: MpFlightItem? = null

    /**
     * Set by initWithJourneyType before any calendar is built: MULTI for "來回", SINGLE for "單程" and
     * ALL for any other type; isDateValid also reads it.
     */
    private lateinit var tapMode: TapMode

    /**
     * Holds the editable search form for the in-page search view and reports back through
     * onBindData and onSearchDataError.
     */
    private val dataManager by lazy {
        MpFlightListSearchDataManager(
                context(),
                this
        )
    }

    /**
     * Built on first use with this activity as its listener; initWithJourneyType sets its mode and
     * createSearchViewPopupWindow uses it as content.
     */
    private val searchCustomView by lazy {
        MpFlightListSearchCustomView(
                context()
        )
                .also { it.setListener(this) }
    }

    /**
     * Built once and reused; its confirm only writes the dates to dataManager, while
     * calendarView's confirm starts a new search through confirmSelected.
     */
    private val calendarViewForSearchView: CalendarView by lazy { createCalendarViewForSearchView() }

    /**
     * Lazy, so the location init request in createSearchViewPopupWindow can go out only once, on
     * the first open.
     */
    private val searchCustomViewPopupWindow: PopupWindow by lazy { createSearchViewPopupWindow() }

    private lateinit var binding: ActivityMpFlightListBinding

    /**
     * Both branches must leave searchResponse set or start the search that sets it, since
     * enableSearchCustomView, setBarTitle() and the analytics helpers read it. The first page
     * searches with the intent's request; a later page rebuilds its state from the segment package
     * without a network search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMpFlightListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isOnlyDirectFlight = intent.getBooleanExtra(KEY_IS_DIRECT_FLIGHT, false)
        selectedSegmentCount = intent.getIntExtra(KEY_SELECTED_SEGMENT_COUNT, 0)
        adapter = MpFlightListAdapter(this@MpFlightListActivity, this@MpFlightListActivity)
        presenter = MpFlightListPresenter(lifecycleScope, this@MpFlightListActivity)
        binding.filterCustomView.setListener(this@MpFlightListActivity)
        flightListManager = MpFlightListManager(this@MpFlightListActivity)

        // Locked closed so the filter drawer opens only through filterLayout's click and not by an
        // edge swipe; openDrawer still works while locked.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Every close, including the one after confirm, calls returnToPreviousFilterCondition;
        // onFilterConfirmClick applies its condition to the list before it closes the drawer.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                binding.filterCustomView.returnToPreviousFilterCondition()
            }
        })

        createFlightListCustomView()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MpFlightListActivity)
            adapter = this@MpFlightListActivity.adapter
        }

        // blackView dims the page behind the flight popup; a tap on it closes the price detail if
        // open, otherwise the whole popup.
        binding.blackView.setOnClickListener {
            if (isPopupWindowPricedDetailShowing) {
                flightListCustomView.hidePriceDetail()
            } else {
                flightListPopupWindow.dismiss()
            }
        }

        binding.bar.setOnNavigationClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Back closes the flight popup first, then the filter drawer, and only then finishes; the
        // popup is not focusable, so the back key reaches this dispatcher even while it shows.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (flightListPopupWindow.isShowing) {
                    flightListPopupWindow.dismiss()
                } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    finish()
                }
            }
        })

        binding.filterLayout.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }

        // Shows the manager's initial sort type before any result arrives;
        // updateFlightListFirstTime later resets it to lowest price first.
        setSortText(flightListManager.getSelectedSortType())

        binding.sort.setOnClickListener {
            showSortBottomSheet(flightListManager.getSortList())
        }

        warningInfo = intent.getParcelableExtra(KEY_WARNING_INFO)

        warningInfo?.let { setWarningInfo(it) }

        // Gives the calendars a range before any location init response arrives.
        calculateCalendarSelectableRange()

        if (selectedSegmentCount == 0) {
            searchRequest = intent.getParcelableExtra(KEY_SEARCH_REQUEST)
            searchRequest?.let { initWithJourneyType(it.journeyType) }
            // Missing extras become empty strings; an empty bar title skips the loading detail
            // text and leaves the bar title and subtitle empty.
            locationText = intent.getStringExtra(KEY_LOCATION_TEXT).orEmpty()
            val barTitleText = intent.getStringExtra(KEY_BAR_TITLE_TEXT).orEmpty()
            defaultFilterCondition = intent.getStringExtra(KEY_FILTER_CONDITION).orEmpty()

            if (barTitleText.isNotEmpty()) {
                // searchRequest must be present on the first page; both getIntent overloads put
                // it.
                setLoadingTextDetail(searchRequest!!, locationText)
            }

            setBarTitle(barTitleText)

            showLoadingView()

            // The weekly fare strip is hidden for "雙程"; for any other type it loads now only when
            // every leg has a start date, otherwise onBindSearchResult fills the dates and loads
            // it then.
            if (searchRequest!!.journeyType != "雙程") {
                binding.dateSelector.setListener(this@MpFlightListActivity)

                // Predicted fares need a start date on every segment
                if (searchRequest!!.locationList.any { it.startDate.isEmpty() }) {
                    binding.dateSelector.gone()
                } else {
                    binding.dateSelector.startLoadingAnimation()

                    presenter.getPredictedFareWeekly(searchRequest!!)
                }
            } else {
                binding.dateSelector.gone()
            }

            // Runs alongside the weekly fare request; onBindSearchResult, onSearchResultEmpty,
            // onExpired and the error views end the loading screen.
            presenter.getMpSearchResult(searchRequest!!, defaultFilterCondition)
        } else {
            // A later leg page: no search is sent, the previous response and chosen legs come from
            // the package, and the adapter's setNeedToShowPriceDiffer is turned on.
            adapter.setNeedToShowPriceDiffer()

            val mflsp = intent.getParcelableExtra<MpFlightListSegmentPackage>(KEY_SEGMENT_PACKAGE)!!
            searchResponse = mflsp.searchResultResponse
            previousSelectedSegmentList = mflsp.previousSegmentList
            isOnlyDirectFlight = mflsp.isDirectFlight

            initWithJourneyType(searchResponse.searchDetail.journeyType)

            dataManager.initWithSearchDetail(searchResponse.searchDetail)
            mflsp.mpHomeInitResponse?.let { onBindSearchLocationInit(it) }

            updateContentTitle()
            setBarTitle()

            // Uses the overload that takes the package's nextSegmentList in place of the
            // final-segment flag used by onBindSearchResult.
            binding.filterCustomView.setInitData(
                flightListManager.setAndGetFilterOption(title, mflsp.searchResultResponse, mflsp.nextSegmentList, false, this@MpFlightListActivity),
                nowDepartureName,
                nowDestinationName,
                title
            )

            // Sorts and fills the list, then shows the legs chosen so far in the selected-flight
            // card.
            updateFlightListFirstTime(previousSelectedSegmentList)

            binding.dateSelector.gone()
            binding.loadingAnimationLayout.gone()

            // The bar can open the search view at once here, since this page never waits for a
            // search result.
            enableSearchCustomView()
        }
    }

    /**
     * Logs the sort type in effect when the page stops, but only for PRICE_LOW_TO_HIGH and
     * DIRECT_FLIGHT_PREFERRED; any other selection logs nothing.
     */
    override fun onStop() {
        super.onStop()

        val needLogSortType = listOf(
            MpFlightSortType.PRICE_LOW_TO_HIGH,
            MpFlightSortType.DIRECT_FLIGHT_PREFERRED,
        )

        val selectedSortType = flightListManager.getSelectedSortType()

        if (!needLogSortType.contains(selectedSortType)) {
            return
        }

        val stringValue = context().getString(selectedSortType.resourceId)

        FirebaseAnalyticManager.setLogEvent(
            context(),
            Bundle().apply { putString("Sort_Type", stringValue) },
            OtherEvent.APP_MP_LIST_SORT_STAY
        )
    }

    /**
     * Request codes match the launches: 1 is the next-leg page and 2 booking step one. For both,
     * result codes 1, 2 and 3 are set again unchanged and this page finishes, so a stack of leg
     * pages unwinds with the same code; any other result code falls through.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE -> when (resultCode) {
                1 -> {
                    setResult(1)
                    finish()
                }

                2 -> {
                    setResult(2)
                    finish()
                }

                RESULT_CODE_RETURN_TO_MAIN -> {
                    setResult(RESULT_CODE_RETURN_TO_MAIN)
                    finish()
                }

                else -> {}
            }

            REQUEST_CODE_PRICE_EXPLAIN_RQ -> when (resultCode) {
                1 -> {
                    setResult(1)
                    finish()
                }

                2 -> {
                    setResult(2)
                    finish()
                }

                RESULT_CODE_RETURN_TO_MAIN -> {
                    setResult(RESULT_CODE_RETURN_TO_MAIN)
                    finish()
                }

                else -> {}
            }
        }

        // Airport pick from MpSearchActivity (request 3 or 4): result 1 with a Location extra,
        // whose value, code and type become an AirPort in the search form.
        if (resultCode == 1 && data != null) {
            when (requestCode) {
                REQUEST_CODE_FROM_AIRPORT -> {
                    data.getParcelableExtra<Location>(KEY_LOCATION)?.let {
                        dataManager.setDepartureAirPort(
                            AirPort(
                                it.locationValue,
                                it.locationCode,
                                it.locationType,
                            )
                        )
                    }
                }

                REQUEST_CODE_TO_AIRPORT -> {
                    data.getParcelableExtra<Location>(KEY_LOCATION)?.let {
                        dataManager.setDestinationAirPort(
                            AirPort(
                                it.locationValue,
                                it.locationCode,
                                it.locationType,
                            )
                        )
                    }
                }

                else -> {}
            }
        }

        // Result 4 comes from a later leg page's onSearchClick, whose extras use the same key
        // strings read here; this page takes the new request, flag and title and searches again.
        if (resultCode == 4 && data != null) {
            isOnlyDirectFlight = data.getBooleanExtra(KEY_IS_DIRECT_FLIGHT, false)
            searchRequest = data.getParcelableExtra(KEY_SEARCH_REQUEST)
            val barTitleText = data.getStringExtra(KEY_BAR_TITLE_TEXT)

            dataManager.setIsDirectFlight(isOnlyDirectFlight)

            barTitleText?.let {
                setBarTitle(it)
                locationText = it
            }

            loadAndFetchNewData()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    // endregion ===== Data

    override fun onBindAllSegmentDetail(response: MpFlightDetailResponse) {
        // With the popup closed the detail opens it at once; if a popup is already up, the
        // response is only stored in flightDetailResponse.
        if (flightListPopupWindow.isShowing.not()) {
            bindAllSegmentDetailToFlightListCustomView(response)
        } else {
            flightDetailResponse = response
        }
    }

    override fun onBindSearchLocationInit(response: MpHomeInitResponse) {
        // Fills the cabin choices, airport lists and calendar bounds for the search view and hands
        // the whole response to dataManager, which onGoToNextSegment later forwards to the next
        // page.
        selectCabinList = response.serviceClassList.map {
            MpBottomSheetSelectModel(
                "",
                it.className,
                it.classValue,
                ""
            )
        }
        departureLocationList = response.departureRegionList
        destinationLocationList = response.arrivalRegionList
        calendarMinDate = response.minSearchDate
        calendarMaxDate = response.maxSearchDate
        dataManager.initWithMpHomeInitResponse(response)
        searchCustomView.hideProgressBar()
    }

    /**
     * A popup that is already open makes this call do nothing; otherwise the detail and fare rule
     * are requested together and the popup opens when the detail arrives.
     */
    override fun onAllSelectFinished(breakdownSelectNo: String) {
        thisClickSegmentItem = null
        if (flightListPopupWindow.isShowing) {
            return
        }
        showProgressBar()
        // Drops any detail or fare rule held from an earlier selection before the new requests go
        // out.
        flightDetailResponse = null
        pendingFareRule = null

        // Both requests use this search's pageId and the breakdownSelectNo given here, the same
        // pair gotoNextStep passes to booking step one.
        presenter.getAllSegmentDetail(searchResponse.pageId, breakdownSelectNo)
        presenter.getFareRule(searchResponse.pageId, breakdownSelectNo)

        // Replaced on each call so gotoNextStep books the breakdownSelectNo of the latest
        // selection.
        flightListCustomView.setListener(object : MpFlightListCustomView.MpFlightListCustomViewListener {
            override fun onSearchResultBottomSheetCloseBtnClick() {
                flightListPopupWindow.dismiss()
            }

            override fun goToFareRule(ruleInfoList: ArrayList<RuleInfo>) {
                MpFlightFareRuleActivity.getIntent(this@MpFlightListActivity, ruleInfoList).run {
                    startActivity(this)
                }
            }

            override fun gotoNextStep() {
                // Missing warningInfo counts as no stop mark; with the mark set, a dialog shows
                // inAvailableWarning (empty when absent) and booking is not opened.
                val isStopBookingMark = warningInfo?.stopBookingMark ?: false
                val inAvailableWarning = warningInfo?.inAvailableWarning ?: ""
                if (isStopBookingMark) {
                    ColaDialog(this@MpFlightListActivity).apply {
                        setSubtitle("")
                        setContent(inAvailableWarning)
                        showCenterButton()
                        setCenterButtonClickListener {
                            dismissDialog()
                        }
                        showDialog()
                    }
                } else {
                    // Launched with request code 2, so booking's results land in the
                    // REQUEST_CODE_PRICE_EXPLAIN_RQ branch of onActivityResult.
                    MpBookingStepOneActivity.getIntent(
                        this@MpFlightListActivity,
                        searchResponse.pageId,
                        breakdownSelectNo
                    ).run {
                        launchActivityForResult(this, 2)
                    }
                }
            }

            override fun onPopupWindowPricedDetailShow() {
                isPopupWindowPricedDetailShowing = true
            }

            override fun onPopupWindowPricedDetailHide() {
                isPopupWindowPricedDetailShowing = false
            }
        })
    }

    override fun onBindFareRule(ruleInfoList: ArrayList<RuleInfo>) {
        // A rule arriving while paused is dropped rather than held, and onResume closes the popup
        // instead.
        if (isPausing) {
            isBottomSheetUpdateBeenBlock = true
            return
        }

        // With the popup closed, the fare rule is held for the popup BookingDetail opens; a popup
        // the user has closed is not opened again by it, and the next selection drops it.
        if (flightListPopupWindow.isShowing) {
            flightListCustomView.setFareRule(ruleInfoList)
        } else {
            pendingFareRule = ruleInfoList
        }
    }

    override fun onGoToNextSegment(nextSegmentList: List<NextSegment>) {
        // Packs what the next page needs to skip a search: the direct-flight flag, the allowed
        // next segments, this search response, the init response for its search view, and the legs
        // chosen so far plus the one just tapped. It is launched with request code 1.
        val intent = MpFlightListSegmentPackage(
            isOnlyDirectFlight,
            nextSegmentList,
            searchResponse,
            dataManager.mpHomeInitResponse,
            previousSelectedSegmentList + listOf(thisClickSegmentItem!!)
        ).run {
            getIntentFromSegment(this@MpFlightListActivity, this)
        }
        launchActivityForResult(intent, 1)
    }

    override fun onDestroy() {
        // The popup is dismissed before super.onDestroy, since a PopupWindow still showing when
        // its activity is destroyed leaks its window; the loading animation's handler is then
        // emptied so no queued frame runs afterwards.
        if (flightListPopupWindow.isShowing) {
            flightListPopupWindow.dismiss()
        }
        super.onDestroy()
        binding.loadingImageView.animationHandler.removeCallbacksAndMessages(null)
    }

    override fun onFlightDetailClick(segmentIndex: String) {
        // Opens a sheet with one leg's detail from the manager, titled with this page's content
        // title.
        MpFlightDetailBottomSheetFragment().apply {
            setTitle(context().getString(R.string.flight_add_text, title))
            setFlight(flightListManager.getSegmentDetail(segmentIndex))
            setListener(object : MpFlightDetailBottomSheetFragment.MpFlightDetailBottomSheetFragmentListener {
                override fun onCloseBtnClick() {
                    dismiss()
                }
            })
            show(supportFragmentManager, "")
        }
    }

    override fun onAdvanceModeItemClick(flightItem: MpFlightItem) {
        // Items shown in advance mode must carry breakDownNo; a null value throws here.
        flightListManager.onAdvanceModeItemClick(flightItem.breakDownNo!!)
    }

    override fun onItemClick(item: MpFlightItem) {
        // thisClickSegmentItem is stored before itemSelect, because onGoToNextSegment reads it
        // when the next page is launched.
        isGoToNextSegment = true
        thisClickSegmentItem = item
        flightListManager.itemSelect(item)
        setFirebaseEventFromFlightItemClick(item)
        // A failure while building the analytics item is recorded to Crashlytics instead of
        // breaking the tap; setFirebaseEventFromFlightItemClick above runs outside this guard.
        try {
            logGA4SelectItemEvent(item)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] MpFlightListActivity logGA4SelectItemEvent exception -> $e")
                recordException(e)
            }
        }
    }

    override fun onBindSearchResult(response: MpSearchResponse, filterCondition: String) {
        // Serves the first search and every re-search alike: it overwrites searchResponse,
        // rebuilds the filter options and the list, ends both loading views and clears
        // isReSearching.
        airlineList = response.filterDetail.airlineList
        searchResponse = response
        val isRoundTrip = response.searchDetail.journeyType == "雙程"

        // Only journeys other than "雙程" feed the search form and the weekly fare strip; start
        // dates are copied from the result by leg index.
        if (isRoundTrip.not()) {
            dataManager.initWithSearchDetail(searchResponse.searchDetail)
            searchRequest?.run {
                // Fill in missing start dates from the search result, then load the weekly fare prediction
                if (locationList.any { it.startDate.isEmpty() }) {
                    locationList.forEachIndexed { index, location ->
                        location.startDate = response.searchDetail.locationList[index].startDate
                    }

                    binding.dateSelector.show()
                    binding.dateSelector.startLoadingAnimation()
                    presenter.getPredictedFareWeekly(this)
                }
            }
        }
        enableSearchCustomView()
        setBarTitle()
        // "來回" also shows the return button in the filter drawer and passes true as the
        // final-segment flag to the filter options; the other types leave it false.
        var isGoToFinalSegment = false
        when (response.searchDetail.journeyType) {
            "雙程" -> {
                title = getString(R.string.select_first_way)
            }
            "單程" -> {
                title = getString(R.string.select_departure_way)
            }
            "來回" -> {
                title = getString(R.string.select_departure_way)
                binding.filterCustomView.showReturnBtn()
                isGoToFinalSegment = true
            }
        }
        // Presets come from the filterCondition given to this search, e.g.
        // "mpFlightStopCountLinkValueName=0,mpAirlineLinkValueName=X" gives "0" and "X"; a missing
        // key gives an empty string.
        val stopCountCondition = getDefaultFilterCondition(filterCondition, "mpFlightStopCountLinkValueName")
        val airlineCondition = getDefaultFilterCondition(filterCondition, "mpAirlineLinkValueName")
        updateContentTitle()
        val filter = flightListManager.setAndGetFilterOption(title, response, isGoToFinalSegment, this, isOnlyDirectFlight, stopCountCondition, airlineCondition)
        binding.filterCustomView.setInitData(filter, nowDepartureName, nowDestinationName, title)
        // The first page has no earlier legs, so the selected-flight card is hidden.
        updateFlightListFirstTime(emptyList())
        hideLoadingView()
        hideReSearchLoadingView()
        isReSearching = false
        try {
            logGA4ViewItemEvent(response)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("[GA4] MpFlightListActivity logGA4ViewItemEvent exception -> $e")
                recordException(e)
            }
        }
    }

    // 日曆儸定
    private lateinit var calendarView: CalendarView

    override fun onExpired(msg: String) {
        if (isPausing) {
            // 處理在pause回來後跳出彈窗
            isBottomSheetUpdateBeenBlock = true
        } else {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
            }
            binding.errorView.show()
            binding.errorView.setButtonText(getString(R.string.search_again))
            binding.errorView.setMsg(msg)
            binding.errorView.setImage(R.drawable.vc_mp_error_searching_airplance)
            // The button searches again when a request exists; on a later leg page, which has
            // none, it returns FAIL_TO_RETURN_CODE (2), and each earlier page sets 2 again and
            // finishes through onActivityResult.
            binding.errorView.button().setOnClickListener {
                searchRequest?.run {
                    onReLoad()
                } ?: run {
                    setResult(FAIL_TO_RETURN_CODE)
                    finish()
                }
            }
            if (selectedSegmentCount == 0) {
                hideLoadingView()
            }
        }
        hideProgressBar()
    }

    override fun onApiFailFromBottomSheet(msg: String) {
        // Unlike onExpired, the error view is shown even while paused; only the popup dismissal
        // waits for onResume.
        showApiFailView(msg)
        if (isPausing) {
            isBottomSheetUpdateBeenBlock = true
        } else {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
            }
        }
        hideProgressBar()
    }

    override fun onPause() {
        isPausing = true
        super.onPause()
    }

    override fun onResume() {
        isPausing = false
        // A callback blocked while paused is not replayed; the only thing done for it is closing
        // the popup.
        if (isBottomSheetUpdateBeenBlock) {
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
            }
            isBottomSheetUpdateBeenBlock = false
        }
        super.onResume()
    }

    override fun onNetWorkErrorFromBottomSheet() {
        if (isPausing) {
            isBottomSheetUpdateBeenBlock = true
        } else {
            // The network error view appears here only when a popup was open to dismiss.
            if (flightListPopupWindow.isShowing == true) {
                flightListPopupWindow.dismiss()
                showNetworkErrorView()
            }
        }
        hideProgressBar()
    }

    override fun onApiFail(alertMsg: String) {
        if (flightListPopupWindow.isShowing == true) {
            flightListPopupWindow.dismiss()
        }
        showApiFailView(alertMsg)
    }

    override fun onNetWorkError() {
        if (flightListPopupWindow.isShowing == true) {
            flightListPopupWindow.dismiss()
        }
        showNetworkErrorView()
    }

    override fun onReLoad() {
        // Restarts both the search and the weekly fare request with the held request; the error
        // buttons in this class call it only when searchRequest is non-null.
        binding.errorView.gone()
        binding.loadingAnimationLayout.show()
        binding.dateSelector.startLoadingAnimation()

        showLoadingView()
        presenter.getMpSearchResult(searchRequest!!, defaultFilterCondition)
        presenter.getPredictedFareWeekly(searchRequest!!)
    }

    override fun onFilterCancelClick() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun onFilterConditionChange(condition: MpFilterCondition) {
        // Live edits in the drawer only refresh the result count on its button; the list itself
        // changes on confirm.
        updateFlightList(false, condition)
    }

    override fun onFilterConfirmClick(condition: MpFilterCondition) {
        updateFlightList(true, condition)
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun onSearchResultEmpty() {
        // 無結果時篩選按鈕不做任何動作
        binding.filterLayout.setOnClickListener { }
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.keep_search))
        binding.errorView.setMsg(getString(R.string.nothing_was_found_for_looking_for))
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.button().setOnClickListener {
            setResult(FAIL_NO_RESULT_CODE)
            finish()
        }
        hideLoadingView()
    }

    override fun onGetPredictedFareSuccess(response: MpFlightPredictedFareResponse) {
        // The request date may use '/', while outboundDate is compared in '-' form, so slashes are
        // swapped before matching; with no match, no entry is marked selected.
        var searchDate = searchRequest!!.locationList[0].startDate
        if (searchDate.contains('/')) {
            searchDate = searchDate.replace('/', '-')
        }
        val selectedItem = response.fareList.find {
            it.outboundDate == searchDate
        }
        selectedItem?.isSelected = true
        binding.dateSelector.bind(response.fareList)
    }

    override fun onGetPredictedFareSuccess(response: MpPredictedFareResponse) {
        // Fills calendarView's notes; the request behind it is sent only after showCalendarView or
        // a date pick on that calendar, so calendarView is already built.
        calendarView.setNoteList(response)
    }

    override fun onGetPredictedFareFailure() {
        // A failed weekly fare request hides the strip rather than showing an error.
        binding.dateSelector.gone()
    }

    override fun onItemSelected(item: MpFlightPredictedFare, position: Int) {
        // Each pick writes its outbound and inbound dates into the held request and searches
        // again.
        if (!isReSearching) {
            updateSearchRequest(item.outboundDate, item.inboundDate)
            loadAndFetchNewData()
        }
    }

    override fun showProgressBar() {
        binding.progressBarLayout.show()
    }

    override fun hideProgressBar() {
        binding.progressBarLayout.gone()
    }

    override fun enableButton() {
        // Shows or hides filter and sort together with the clickability of the strip's calendar.
        binding.filterLayout.show()
        binding.sort.show()
        binding.dateSelector.setCalendarClickable(true)
    }

    override fun disableButton() {
        binding.filterLayout.gone()
        binding.sort.gone()
        binding.dateSelector.setCalendarClickable(false)
    }

    override fun onCalendarClick() {
        // Opens the calendar on the request's dates, with a return date only for "來回"; the
        // calendar is created before getPredictedFare so calendarView exists when
        // onGetPredictedFareSuccess fills its notes.
        searchRequest?.let {
            val startDateString = it.locationList[0].startDate
            val endDateString = if (it.journeyType == "來回") {
                it.locationList[1].startDate
            } else null
            showCalendarView(
                calendarMinDate,
                calendarMaxDate,
                startDateString,
                endDateString
            )
            presenter.getPredictedFare(it)
        }
    }

    override fun confirmSelected(startDate: Date, endDate: Date?) {
        // Confirm on calendarView writes the dates into the held request and searches again; a
        // missing end date becomes "", which updateSearchRequest only uses for "來回".
        closeCalendarView()
        updateSearchRequest(
            hotelUtil.transferDateTimeToString(startDate),
            if (endDate == null) "" else hotelUtil.transferDateTimeToString(endDate)
        )
        loadAndFetchNewData()
    }

    override fun onDateSelected(startDate: Date, endDate: Date?) {
        // Each tap asks for predicted fares once the picked dates form a pick that isDateValid
        // accepts for tapMode.
        getPredictedFareRequest(startDate, endDate)?.let {
            presenter.getPredictedFare(it)
        }
    }

    override fun <T> onDocumentTypeSelected(documentType: T) {
        // The sheet closes on any pick; only an MpFlightSortType changes the sort, after which the
        // drawer's current filter is applied to the list again.
        sortBottomSheetDialog?.dismiss()
        when (documentType) {
            is MpFlightSortType -> {
                setSortText(documentType)
                flightListManager.setSortType(documentType)
                updateFlightList(true, binding.filterCustomView.getFilterData())
            }
        }
    }

    override fun onBindData(searchData: MpSearchData) {
        searchCustomView.updateSearchView(searchData)
    }

    override fun onSearchDataError(errorMessage: String) {
        Toast.makeText(context(), errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onSearchFieldClick(position: Int, editingField: MpSearchEditingField) {
        // Departure and destination open MpSearchActivity with request codes 3 and 4, whose picks
        // return through onActivityResult; the date field opens the reused search calendar on the
        // first flight's dates, and DESTINATION_DATE does nothing.
        when (editingField) {
            MpSearchEditingField.DEPARTURE -> {
                launchActivityForResult(
                    MpSearchActivity.getIntent(this, departureLocationList),
                    3
                )
            }

            MpSearchEditingField.DESTINATION -> {
                launchActivityForResult(
                    MpSearchActivity.getIntent(this, destinationLocationList),
                    4
                )
            }

            MpSearchEditingField.DATE -> {
                val searchData = dataManager.getSearchData()
                showCalendarViewForSearchView(
                    searchData.flightList.getOrNull(0)?.departureDate,
                    searchData.flightList.getOrNull(0)?.destinationDate
                )
            }

            MpSearchEditingField.DESTINATION_DATE -> {
            }
        }
    }

    override fun onSearchFieldExchange() {
        dataManager.exchangeField()
    }

    override fun onPassengerCountClick() {
        // Opens the count sheet on the form's current counts; a pick writes all three counts back
        // and closes the sheet.
        val searchData = dataManager.getSearchData()
        val fragment = MpSearchPeopleCountBottomSheetFragment()
        fragment.setListener(object : MpSearchPeopleCountBottomSheetFragment.MpSearchPeopleCountBottomSheetFragmentListener {
            override fun onPassengerCountSelected(adultCount: Int, childCount: Int, infantCount: Int) {
                dataManager.setPassengerCount(adultCount, childCount, infantCount)
                fragment.dismiss()
            }
        })
        fragment.setDefaultValue(searchData.passengerCountOfAdult, searchData.passengerCountOfChild, searchData.passengerCountOfInfant)
        fragment.show(supportFragmentManager, "")
    }

    override fun onCabinClick() {
        // Lists the cabins in selectCabinList, so onBindSearchLocationInit must have run first;
        // the picked name and type are stored as the cabin.
        val fragment = MpSelectBottomSheetFragment()
        val defaultSelectedValue = dataManager.getSearchData().cabin.value
        val title = context().getString(R.string.cabin_class)
        fragment.setMpSelectList(
            selectCabinList,
            defaultSelectedValue,
            "",
            title,
            object : MpSelectBottomSheetFragment.MpSelectBottomSheetFragmentListener {
                override fun itemSelect(name: String, value: String, code: String, type: String) {
                    dataManager.setCabin(CabinNameAndValue(name, type))
                    fragment.dismiss()
                }
            })
        fragment.show(supportFragmentManager, "")
    }

    override fun onSearchClick(isDirectFlight: Boolean) {
        // A null request from dataManager changes nothing and leaves the popup open. The first
        // page searches again itself; a later page hands the request back with result 4 and
        // finishes, and the page below searches in its onActivityResult.
        val newRequest = dataManager.getSearchRequest(searchResponse.searchDetail.journeyType)
        if (newRequest != null) {
            searchRequest = newRequest
            dataManager.setIsDirectFlight(isDirectFlight)
            isOnlyDirectFlight = isDirectFlight
            val searchTitle = dataManager.getSearchTitle()
            searchCustomViewPopupWindow.dismiss()
            if (selectedSegmentCount == 0) {
                setBarTitle(searchTitle)
                locationText = searchTitle
                loadAndFetchNewData()
            } else {
                val intent = Intent()
                intent.putExtra("searchRequest_MpFlightListActivity", searchRequest)
                intent.putExtra("isDirectFlight_MpFlightListActivity", isDirectFlight)
                intent.putExtra("barTitleText_MpFlightListActivity", searchTitle)
                setResult(4, intent)
                finish()
            }
        }
    }

    override fun onCancelClick() {
        searchCustomViewPopupWindow.dismiss()
    }

    private fun initWithJourneyType(journeyType: String) {
        // "雙程" gets no search mode and its direct-flight flag is not pushed to the form; tapMode
        // is set for every type and must be set before any calendar is created.
        if (journeyType != "雙程") {
            when (journeyType) {
                "來回" -> searchCustomView.setSearchMode(MpSearchMode.ROUND)
                "單程" -> searchCustomView.setSearchMode(MpSearchMode.ONE_WAY)
            }
            dataManager.setIsDirectFlight(isOnlyDirectFlight)
        }
        tapMode = when (journeyType) {
            "來回" -> TapMode.MULTI
            "單程" -> TapMode.SINGLE
            else -> TapMode.ALL
        }
    }

    private fun createSearchViewPopupWindow(): PopupWindow {
        // On a later leg page the init response comes in the segment package, so the request is
        // skipped; otherwise the form shows progress until onBindSearchLocationInit hides it.
        if (dataManager.mpHomeInitResponse == null) {
            searchCustomView.showProgressBar()
            presenter.getSearchLocationInit()
        }
        return PopupWindow(this).apply {
            contentView = searchCustomView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable, unlike the flight popup, so the form's fields take input and back
            // dismisses it.
            isFocusable = true
            animationStyle = R.style.pop_show_from_top_50p_anim_style
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Any kind of dismiss restores the full window opacity lowered by
            // showSearchViewPopupWindow.
            setOnDismissListener { setDarkBackground(1.0f) }
        }
    }

    private fun showSearchViewPopupWindow() {
        // Calls restoreSearchData on the form and dims the window to 0.6 alpha before showing the
        // popup at the top.
        searchCustomView.setIsDirectFlight(dataManager.getIsDirectFlight())
        dataManager.restoreSearchData()
        setDarkBackground(0.6f)
        searchCustomViewPopupWindow.showAtLocation(binding.root, Gravity.TOP, 0, 0)
    }

    private fun setDarkBackground(backgroundColor: Float) {
        // Changes the alpha of the whole activity window, which is how the page behind the search
        // view dims.
        val lp = window.attributes
        lp.alpha = backgroundColor
        window.attributes = lp
    }

    private fun loadAndFetchNewData() {
        // Used for every re-search from this page. The subtitle's date is updated at once, the bar
        // gets an empty click listener while the search runs, and onBindSearchResult puts the
        // search-view listener back through enableSearchCustomView.
        isReSearching = true
        val newRequest = searchRequest!!
        val barSubTitleText = newRequest.locationList[0].startDate
        setBarSubTitle(barSubTitleText)
        binding.dateSelector.show()
        binding.dateSelector.startLoadingAnimation()
        showReSearchLoadingView()
        binding.bar.setOnClickListener {
            // empty listener
        }
        presenter.getMpSearchResult(newRequest, defaultFilterCondition)
        presenter.getPredictedFareWeekly(newRequest)
    }

    private fun calculateCalendarSelectableRange() {
        // Minimum is now plus 86,400,000 ms (1 × 24 × 60 × 60 × 1000, one day) and maximum is the
        // current moment one year later, both formatted by hotelUtil.
        val todayDate = Date()
        val minDate = Date()
        minDate.time = todayDate.time + (1 * 24 * 60 * 60 * 1000)
        calendarMinDate = hotelUtil.transferDateTimeToString(minDate)
        val calendar = Calendar.getInstance() // get a new instance of a Calendar object
        calendar.time = todayDate
        calendar.add(Calendar.YEAR, 1)
        calendarMaxDate = hotelUtil.transferDateTimeToString(calendar.time)
    }

    private fun showCalendarView(minDate: String?, maxDate: String?, defaultStartDate: String?, defaultEndDate: String?) {
        // Builds a fresh calendarView on every open with the current tapMode, under the progress
        // bar.
        showProgressBar()
        createCalendarView(minDate, maxDate, defaultStartDate, defaultEndDate, tapMode)
        calendarBottomSheetDialog.setContentView(calendarView)
        calendarBottomSheetDialog.show()
    }

    private fun showCalendarViewForSearchView(startDate: Date?, endDate: Date?) {
        // The search calendar is built once, on its first use, with the range and tapMode current
        // at that time; each open only sets the form's dates.
        calendarViewForSearchView.setSelectedAndBindView(startDate, endDate)
        calendarBottomSheetDialog.setContentView(calendarViewForSearchView)
        calendarBottomSheetDialog.show()
    }

    private fun createCalendarView(
        minDate: String?,
        maxDate: String?,
        defaultStartDate: String?,
        defaultEndDate: String?,
        mode: TapMode
    ) {
        // The TicketCalendarResponse carries only the range, with empty lists; this activity is
        // both the MpListener and the plain listener of the new calendar.
        calendarView = CalendarView(this)
        calendarView.apply {
            this.setMpListener(this@MpFlightListActivity)
            createCalendar(
                TicketCalendarResponse(minDate.orEmpty(), maxDate.orEmpty(), listOf(), listOf(), listOf()),
                isAllowOverDisableDate = false,
                mode,
                isAllowSameDayRange = true,
                DateCountDisplayMode.DAY,
                ButtonDisplayMode.MP
            )
            bar.apply {
                bar.setMode(Mode.CALENDAR)
                bar.setCenterTitle(getString(R.string.select_date))
                bar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    override fun closeClick() {
                        closeCalendarView()
                    }

                    override fun cancelClick() {
                        // nothing to do for empty click listener.
                    }
                })
            }
            // Null or unrecognised default dates reach setSelectedAndBindView as null.
            this.setSelectedAndBindView(convertStringToDate(defaultStartDate), convertStringToDate(defaultEndDate))
            this.listener = this@MpFlightListActivity
        }
        hideProgressBar()
    }

    private fun createCalendarViewForSearchView(): CalendarView {
        return CalendarView(this).apply {
            val ticketCalendarResponse = TicketCalendarResponse(
                calendarMinDate,
                calendarMaxDate,
                listOf(),
                listOf(),
                listOf()
            )
            createCalendar(
                ticketCalendarResponse,
                isAllowOverDisableDate = false,
                tapMode,
                isAllowSameDayRange = true,
                DateCountDisplayMode.DAY,
                ButtonDisplayMode.MP
            )
            bar.apply {
                bar.setMode(Mode.CALENDAR)
                bar.setCenterTitle(getString(R.string.select_date))
                bar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    override fun closeClick() {
                        closeCalendarView()
                    }

                    override fun cancelClick() {
                        // nothing to do for empty click listener.
                    }
                })
            }
            this.listener = object : CalendarView.CalendarViewListener {
                override fun confirmSelected(startDate: Date, endDate: Date?) {
                    dataManager.setDate(startDate, endDate)
                    closeCalendarView()
                }
            }
        }
    }

    private fun convertStringToDate(date: String?): Date? {
        // Text with '/' goes through transferStringTimeToDate and text with '-' through
        // transferStringApiTimeToDate; empty or other text gives null.
        if (date == null) {
            return null
        } else if (date.contains('/')) {
            return hotelUtil.transferStringTimeToDate(date)
        } else if (date.contains('-')) {
            return hotelUtil.transferStringApiTimeToDate(date)
        } else {
            return null
        }
    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
        // calendarView is lateinit and exists only after showCalendarView, so the check covers the
        // search-calendar path that closes before it was ever built.
        if (::calendarView.isInitialized) {
            calendarView.removeAllViews()
        }
    }

    private fun showNetworkErrorView() {
        // Without a held request, as on a later leg page, the button returns result 1 and
        // finishes, and each earlier page sets 1 again in turn.
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg("${getString(R.string.connection_error_title)}，${getString(R.string.network_error_no_link_4)}")
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.button().setOnClickListener {
            searchRequest?.let {
                onReLoad()
            } ?: run {
                setResult(1)
                finish()
            }
        }
        if (selectedSegmentCount == 0) {
            hideLoadingView()
        }
    }

    private fun createFlightListCustomView() {
        // The popup is neither focusable nor outside-touchable, so taps outside it reach
        // blackView's listener set in onCreate; blackView is handed to the custom view for its
        // show and hide animations.
        flightListCustomView = MpFlightListCustomView(this).apply {
            backgroundBlackView = binding.blackView
        }
        flightListPopupWindow = PopupWindow(flightListCustomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ContextCompat.getDrawable(context(), R.color.transparent))
            isFocusable = false
            isOutsideTouchable = false
            isTouchable = true
            animationStyle = R.style.pop_show_from_bottom_anim_style
            setOnDismissListener {
                flightListCustomView.hideBackgroundBlack(300)
            }
        }
    }

    private fun setFirebaseEventFromFlightItemClick(item: MpFlightItem) {
        // departureDateTime must parse as an ISO local date-time, or LocalDateTime.parse throws;
        // it is logged as yyyy/MM/dd.
        val dateTime = LocalDateTime.parse(item.departureDateTime)
            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.TAIWAN))
        val bundle = Bundle()
        bundle.putString("Departure_Date", dateTime)
        bundle.putString("Departure_Name", item.departureLocation)
        bundle.putString("Arrival_Name", item.destinationLocation)
        bundle.putString("AirLine_Name", item.airLine)
        FirebaseAnalyticManager.setLogEvent(context(), bundle, OtherEvent.APP_MP_FLIGHT_CLICK)
    }

    private fun showApiFailView(message: String) {
        // An empty message falls back to two joined strings; the button always returns result 1
        // and offers no retry.
        var msg = message
        if (msg.isEmpty()) msg = "${getString(R.string.networkError_noApi1)}，${getString(R.string.network_error_no_link_5)}"
        binding.errorView.show()
        binding.errorView.setButtonText(getString(R.string.search_again))
        binding.errorView.setMsg(msg)
        binding.errorView.setImage(R.mipmap.searching_none)
        binding.errorView.button().setOnClickListener {
            setResult(1)
            finish()
        }
        if (selectedSegmentCount == 0) {
            hideLoadingView()
        }
    }

    private fun setLoadingTextDetail(searchRequest: MpSearchRequest, locationText: String) {
        // Fills the loading screen for the three known journey types; any other type leaves the
        // texts as laid out.
        val paxText = getPaxText(this, searchRequest)

        when (searchRequest.journeyType) {
            "單程" -> {
                setLocationOneWay(locationText, this)
                setDateAndPaxOneWay(searchRequest, this, paxText)
            }

            "來回" -> {
                setLocationRoundTrip(locationText, this)
                setDateRoundTrip(searchRequest, this)
                setPaxRoundTrip(this, paxText)
            }

            "雙程" -> {
                setLocationMultiLeg(locationText, this, searchRequest)
                setDateMultiLeg(searchRequest, this)
                setPaxMultiLeg(this, paxText)
            }
        }
    }

    private fun setLocationOneWay(locationText: String, activity: MpFlightListActivity) {
        // Text with '-' shows go_to_add_place with the part after the first '-', so "A-B" uses
        // "B"; other text is shown as is.
        if (locationText.isEmpty())
            activity.binding.locationTextView1.gone()
        else {
            activity.binding.locationTextView1.show()
            activity.binding.locationTextView1.text =
                if (locationText.contains("-"))
                    activity.getString(R.string.go_to_add_place, locationText.split("-")[1])
                else locationText
        }
    }

    private fun setDateAndPaxOneWay(searchRequest: MpSearchRequest, activity: MpFlightListActivity, paxText: String) {
        // Without a start date only the passenger text shows; paxTextView is hidden because the
        // passengers share dateTextView.
        if (searchRequest.locationList[0].startDate.isEmpty())
            activity.binding.dateTextView.text = paxText
        else activity.binding.dateTextView.text = searchRequest.locationList[0].startDate + ", " + paxText
        activity.binding.paxTextView.gone()
    }

    private fun setLocationRoundTrip(locationText: String, activity: MpFlightListActivity) {
        // "A-B" splits into two labels with the double arrow between them; text without '-' stays
        // in the first label.
        if (locationText.isEmpty())
            activity.binding.locationTextView1.gone()
        else {
            activity.binding.locationTextView1.show()
            if (locationText.contains("-")) {
                val locationText01 = locationText.split("-")[0]
                val locationText02 = locationText.split("-")[1]
                activity.binding.locationTextView1.text = locationText01
                activity.binding.locationTextView2.text = locationText02
                activity.binding.loadingDoubleArrow.show()
                activity.binding.locationTextView2.show()
            } else {
                activity.binding.locationTextView1.text = locationText
            }
        }
    }

    private fun setDateRoundTrip(searchRequest: MpSearchRequest, activity: MpFlightListActivity) {
        // Joins the first two legs' start dates with " - ", so the request needs at least two
        // legs; an empty first date hides the line.
        if (searchRequest.locationList[0].startDate.isEmpty())
            activity.binding.dateTextView.gone()
        else {
            val dateText = searchRequest.locationList[0].startDate + " - " + searchRequest.locationList[1].startDate
            activity.binding.dateTextView.text = dateText
        }
    }

    private fun setPaxRoundTrip(activity: MpFlightListActivity, paxText: String) {
        activity.binding.paxTextView.text = paxText
    }

    private fun setLocationMultiLeg(locationText: String, activity: MpFlightListActivity, searchRequest: MpSearchRequest) {
        if (locationText.isEmpty())
            activity.binding.locationTextView1.gone()
        else {
            activity.binding.locationTextView1.show()
            // Lists at most the first three legs as code pairs, e.g. "AAA-BBB, CCC-DDD, EEE-FFF",
            // and appends "..." when there are more.
            var text = ""
            searchRequest.locationList.forEachIndexed { i, mp ->
                var comma = ", "
                if (i < 3) {
                    if (i == 0)
                        comma = ""
                    text += "$comma${mp.departureLocationCode}-${mp.arrivalLocationCode}"
                }
            }

            if (searchRequest.locationList.size > 3)
                text += "..."
            activity.binding.locationTextView1.text = text
        }
    }

    private fun setDateMultiLeg(searchRequest: MpSearchRequest, activity: MpFlightListActivity) {
        // Each start date needs at least three '/'-separated parts; the second and third are
        // shown, so "Y/M/D" becomes "M/D". Up to four legs are joined with " - ", then "..." is
        // added.
        var text = ""
        searchRequest.locationList.forEachIndexed { i, mp ->
            var comma = " - "
            if (i < 4) {
                if (i == 0)
                    comma = ""
                text += "$comma${searchRequest.locationList[i].startDate.split("/")[1]}/${searchRequest.locationList[i].startDate.split("/")[2]}"
            }
        }

        if (searchRequest.locationList.size > 4)
            text += "..."
        activity.binding.dateTextView.text = text
    }

    private fun setPaxMultiLeg(activity: MpFlightListActivity, paxText: String) {
        activity.binding.paxTextView.text = paxText
    }

    private fun getPaxText(activity: MpFlightListActivity, searchRequest: MpSearchRequest): String {
        // Adults always appear; children and infants are added with "、" only when non-zero, so 2
        // adults, 0 children and 1 infant give the adult and infant strings only.
        var paxText = activity.getString(R.string.number_of_adult2, searchRequest.paxNos.adtCount)
        if (searchRequest.paxNos.chdCount != 0)
            paxText += "、" + activity.getString(R.string.number_of_a_kid2, searchRequest.paxNos.chdCount)
        if (searchRequest.paxNos.infCount != 0)
            paxText += "、" + activity.getString(R.string.number_of_a_baby2, searchRequest.paxNos.infCount)
        return paxText
    }

    private fun showReSearchLoadingView() {
        binding.reSearchAnimationView.show()
        binding.reSearchLoadingAnimation.startShimmer()
    }

    private fun hideReSearchLoadingView() {
        binding.reSearchAnimationView.gone()
        binding.reSearchLoadingAnimation.stopShimmer()
    }

    private fun showLoadingView() {
        // 24 frames: one opening frame, then groups of 7, 7 and 9.
        val loadingResource = listOf(
            R.mipmap.mp_loading_0,
            R.mipmap.mp_loading_1_1, R.mipmap.mp_loading_1_2, R.mipmap.mp_loading_1_3,
            R.mipmap.mp_loading_1_4, R.mipmap.mp_loading_1_5, R.mipmap.mp_loading_1_6,
            R.mipmap.mp_loading_1_7,
            R.mipmap.mp_loading_2_1, R.mipmap.mp_loading_2_2,
            R.mipmap.mp_loading_2_3, R.mipmap.mp_loading_2_4, R.mipmap.mp_loading_2_5,
            R.mipmap.mp_loading_2_6, R.mipmap.mp_loading_2_7,
            R.mipmap.mp_loading_3_1, R.mipmap.mp_loading_3_2, R.mipmap.mp_loading_3_3,
            R.mipmap.mp_loading_3_4, R.mipmap.mp_loading_3_5, R.mipmap.mp_loading_3_6,
            R.mipmap.mp_loading_3_7, R.mipmap.mp_loading_3_8, R.mipmap.mp_loading_3_9
        )

        // 150 between frames; loadingTextLayout stays hidden until the first frame is displayed.
        binding.loadingImageView.also {
            it.setDelay(150L)
            it.setLoopResource(loadingResource)
            it.setListener(object : AnimationImageView.AnimationImageViewListener {
                override fun onFirstImageDisplayed() {
                    binding.loadingTextLayout.show()
                }
            })
        }.start()
    }

    private fun getDefaultFilterCondition(filterCondition: String, field: String): String {
        if (filterCondition == "") return ""

        // Entries split on ',' and each entry's key on '='; the first entry whose key matches
        // wins.
        filterCondition.split(",").forEach { condition ->
            val key = condition.split("=")[0]
            if (key == field) {
                return condition.split("=")[1]
            }
        }

        return ""
    }

    private fun hideLoadingView() {
        // loadingTextLayout becomes invisible and keeps its space, while the whole animation
        // layout is removed.
        binding.loadingImageView.stop()
        binding.loadingTextLayout.invisible()
        binding.loadingAnimationLayout.gone()
    }

    private fun enableSearchCustomView() {
        // "雙程" results never get this bar click, so the search view only opens for the other
        // journey types.
        if (searchResponse.searchDetail.journeyType != "雙程") {
            binding.bar.setOnCantQuicklyClickListener {
                showSearchViewPopupWindow()
            }
        }
    }

    private fun isAnyFilterConditionSelected(filterData: MpFilterCondition): Boolean {
        // MpFilterTime(0, 24) is the untouched full-day range; any other range, or any non-empty
        // list, puts the mark on the filter button.
        return filterData.commonCondition.isNotEmpty() ||
                filterData.departureStartRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.departureArriveRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.returnTripStartRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.returnTripArriveRange != MpFilterTime(
            0,
            24
        ) ||
                filterData.airline.isNotEmpty() ||
                filterData.departureAirportList.isNotEmpty() ||
                filterData.arrivalAirportList.isNotEmpty()
    }

    private fun bindAllSegmentDetailToFlightListCustomView(response: MpFlightDetailResponse) {
        // Opens the popup, then fills it. The price info keeps the four price fields from the
        // response and leaves the last four slots null; a fare rule already held in
        // pendingFareRule is applied after setData.
        flightListPopupWindow.showAtLocation(
            flightListCustomView,
            Gravity.BOTTOM,
            0,
            0
        )
        flightListCustomView.showBackgroundBlack(animationTime = 300)
        val titleText = when (searchResponse.searchDetail.journeyType) {
            "單程" -> {
                getString(R.string.flight_detail)
            }
            "雙程" -> {
                getString(R.string.all_flight)
            }
            "來回" -> {
                getString(R.string.go_and_back_flight)
            }
            else -> ""
        }

        val priceInfo = MpBookingPrice(
            totalPrice = response.priceDetail.totalPrice,
            discount = response.priceDetail.discount,
            payablePrice = response.priceDetail.payablePrice,
            priceList = response.priceDetail.priceList,
            null,
            null,
            null,
            null
        )

        flightListCustomView.setData(titleText, response.flightSegmentList, priceInfo)
        pendingFareRule?.let { flightListCustomView.setFareRule(it) }
        hideProgressBar()
    }

    private fun updateFlightList(isRequireUpdating: Boolean, condition: MpFilterCondition) {
        // The filtered count always goes to the drawer button; only when isRequireUpdating is true
        // do the filter mark, the adapter and the scroll position change.
        val flightList = flightListManager.getFilteredFlightItemList(condition)
        binding.filterCustomView.updateButtonStatus(flightList.size)

        if (!isRequireUpdating) {
            return
        }

        binding.filterLayout.setMarkIsShow(isAnyFilterConditionSelected(condition))

        adapter.apply {
            setMpFlightList(flightList, condition.isAdvanceModeEnable)
        }
        // Scrolls to the top so a new order or filter starts from its first item.
        binding.recyclerView.scrollToPosition(0)
    }

    private fun updateFlightListFirstTime(previousSelectedSegmentList: List<MpFlightItem>) {
        // Each result resets sorting to lowest price first, so a re-search does not keep the sort
        // chosen before it.
        flightListManager.setSortType(MpFlightSortType.PRICE_LOW_TO_HIGH)
        setSortText(flightListManager.getSelectedSortType())
        updateFlightList(true, binding.filterCustomView.getFilterData())

        // The tax note appears only on the first page; later leg pages get an empty note and hide
        // it.
        val taxNote = when (selectedSegmentCount) {
            0 -> {
                when (searchResponse.searchDetail.journeyType) {
                    "單程" -> {
                        getString(R.string.adult_price_included_tax)
                    }
                    "雙程" -> {
                        getString(R.string.adult_full_price_included_tax)
                    }
                    "來回" -> {
                        getString(R.string.adult_round_trip_price_price_included_tax)
                    }
                    else -> ""
                }
            }
            else -> ""
        }

        binding.title.text = getString(R.string.select_add_text2, title)

        if (taxNote.isEmpty()) {
            binding.taxNote.gone()
        } else {
            binding.taxNote.show()
            binding.taxNote.text = taxNote
        }

        val selectedFlightItemList: ArrayList<MpFlightListSelectedFlightItem> = arrayListOf()
        previousSelectedSegmentList.forEachIndexed { index, flightItem ->
            selectedFlightItemList.add(
                MpFlightListSelectedFlightItem(
                    flightItem,
                    index = index
                )
            )
        }
        setSelectedFlightItem(
            MpFlightListSelectedFlight(
                selectedFlightItemList,
                searchResponse.searchDetail.journeyType
            )
        )
        // The header only gets SCROLL_FLAG_ENTER_ALWAYS when no earlier legs are shown.
        setCollapseLayoutScrollFlag(isEnterWhenScroll = selectedFlightItemList.isEmpty())
    }

    private fun setSelectedFlightItem(selectedFlight: MpFlightListSelectedFlight) {
        // An empty list hides the card; a non-empty one is bound without changing visibility here.
        if (selectedFlight.selectedFlightItemList.isEmpty()) {
            binding.selectedFlightItem.cardView.gone()
            return
        }

        binding.selectedFlightItem.selectedSegmentLinear.setMpFlightListSelectedFlight(selectedFlight)
    }

    private fun setCollapseLayoutScrollFlag(isEnterWhenScroll: Boolean) {
        (binding.collapseLayout.layoutParams as AppBarLayout.LayoutParams).also {
            // Flags are rebuilt from scratch on each call and the params are assigned back so the
            // AppBarLayout picks up the change.
            it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

            if (isEnterWhenScroll) {
                it.scrollFlags =
                    it.scrollFlags or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
        }.also {
            binding.collapseLayout.layoutParams = it
        }
    }

    private fun setBarTitle() {
        val searchResponse = searchResponse
        var title = ""
        // Uses the leg at selectedSegmentCount, so a later page titles itself with its own leg:
        // names A and B give "A-B", and the subtitle is its start date, ', ' and the passenger
        // text.
        val locationList = searchResponse.searchDetail.locationList[selectedSegmentCount]
        nowDepartureName = locationList.departureName
        nowDestinationName = locationList.arrivalName
        val date = locationList.startDate

        val adultString = getString(R.string.number_of_adult, searchResponse.searchDetail.paxNos.adtCount)
        val childString = if (searchResponse.searchDetail.paxNos.chdCount == 0) {
            ""
        } else {
            ", " + getString(R.string.number_of_kid, searchResponse.searchDetail.paxNos.chdCount)
        }
        val infantString =
            if (searchResponse.searchDetail.paxNos.infCount == 0) {
                ""
            } else {
                ", " + getString(R.string.number_of_baby, searchResponse.searchDetail.paxNos.infCount)
            }
        peopleCount = adultString + childString + infantString

        title = "$nowDepartureName-$nowDestinationName"
        binding.bar.setTitle(title)
        subtitle = "$date, $peopleCount"
        binding.bar.setSubtitle(subtitle)
        // The drop-down icon shows the bar can be tapped; it stays hidden for "雙程".
        updateDropDownIconVisibility(title.isNotEmpty() && searchResponse.searchDetail.journeyType != "雙程")
    }

    private fun setBarTitle(title: String) {
        // Used before any result exists, so it reads searchRequest; an empty title also empties
        // the subtitle, and an empty date leaves only the passenger text.
        val locationList = searchRequest!!.locationList
        val date = locationList[0].startDate
        val paxNos = PaxNos(searchRequest!!.paxNos.adtCount, searchRequest!!.paxNos.chdCount, searchRequest!!.paxNos.infCount)
        val adultString = getString(R.string.number_of_adult, paxNos.adtCount)
        val childString = if (paxNos.chdCount == 0) "" else ", " + getString(R.string.number_of_kid, paxNos.chdCount)
        val infantString = if (paxNos.infCount == 0) "" else ", " + getString(R.string.number_of_baby, paxNos.infCount)
        peopleCount = adultString + childString + infantString

        binding.bar.setTitle(title)
        subtitle = if (title.isNotEmpty()) {
            if (date.isEmpty()) {
                "$peopleCount"
            } else {
                "$date, $peopleCount"
            }
        } else {
            ""
        }
        binding.bar.setSubtitle(subtitle)

        updateDropDownIconVisibility(title.isNotEmpty() && searchRequest?.journeyType != "雙程")
    }

    private fun setBarSubTitle(newDate: String) {
        // Replaces everything before the first ',' with the new date in '/' form; a subtitle with
        // no comma, as when the date or title was empty, is shown unchanged.
        val date = newDate.replace("-", "/")
        val newSubTitle = subtitle.replaceBefore(",", date)
        binding.bar.setSubtitle(newSubTitle)
    }

    private fun updateDropDownIconVisibility(isVisible: Boolean) {
        binding.bar.setTitleIconVisible(isVisible)
    }

    private fun getIntentFromSegment(context: Context, segmentPackage: MpFlightListSegmentPackage): Intent {
        // The literal keys equal KEY_SEGMENT_PACKAGE, KEY_SELECTED_SEGMENT_COUNT and
        // KEY_WARNING_INFO, which the next page's onCreate reads; the count goes up by one and no
        // search request is passed.
        val intent = Intent(context, MpFlightListActivity::class.java)
        intent.putExtra("mpFlightListSegmentPackage_MpFlightListActivity", segmentPackage)
        intent.putExtra("selectedSegmentCount_MpFlightListActivity", selectedSegmentCount + 1)
        intent.putExtra("warningInfo_MpFlightListActivity", warningInfo)
        return intent
    }

    private fun updateContentTitle() {
        // For "雙程" the title is number_of_segment with count + 1, so count 0 gives segment 1;
        // otherwise count 0 gives departure_way and any later count return_trip.
        title =
            if (searchResponse.searchDetail.journeyType == "雙程") {
                getString(
                    R.string.number_of_segment,
                    selectedSegmentCount + 1,
                )
            } else {
                when (selectedSegmentCount) {
                    0 -> getString(R.string.departure_way)
                    else -> getString(R.string.return_trip)
                }
            }
    }

    private fun setWarningInfo(warningInfo: WarningInfo?) {
        // The message text is set whenever info exists; the layout is shown only when
        // warningDisplay is true and is never hidden here.
        warningInfo?.let {
            binding.warningMessage.text = warningInfo.warningMessage
            if (warningInfo.warningDisplay) {
                binding.warningInfoLayout.show()
            }
        }
    }

    private fun updateSearchRequest(
        outboundDate: String,
        inboundDate: String,
    ) {
        // Writes into the held request in place; the inbound date goes to the second leg only for
        // "來回".
        searchRequest!!.locationList[0].startDate = outboundDate
        // 如果是去回程要再設定第二個start date
        if (searchRequest!!.journeyType == "來回") {
            searchRequest!!.locationList[1].startDate = inboundDate
        }
    }

    private fun getPredictedFareRequest(
        startDate: Date,
        endDate: Date? = null,
    ): MpSearchRequest? {
        // Returns null unless isDateValid accepts the pick. The dates are written into
        // searchRequest's own location entries, since locationList is that same list, and the
        // returned request shares it.
        val isDateValid = isDateValid(endDate).also { if (!it) return null }
        val locationList = searchRequest!!.locationList
        locationList[0].startDate = hotelUtil.transferDateTimeToString(startDate)

        if (tapMode == TapMode.MULTI && endDate != null) {
            locationList[1].startDate = hotelUtil.transferDateTimeToString(endDate)
        }
        val request = MpSearchRequest(
            searchRequest!!.journeyType,
            locationList,
            searchRequest!!.paxNos,
            searchRequest!!.serviceClass,
        )
        return request
    }

    private fun isDateValid(endDate: Date?): Boolean {
        // MULTI needs both dates, SINGLE accepts any pick and ALL accepts none, so a "雙程" calendar
        // never asks for predicted fares from onDateSelected.
        return when (tapMode) {
            TapMode.MULTI -> {
                endDate != null
            }

            TapMode.SINGLE -> true

            else -> {
                false
            }
        }
    }

    private fun showSortBottomSheet(sortOptionList: List<MpFlightSortType>) {
        // The first call creates and shows the sheet, then returns through the elvis branch; later
        // calls build a new one only when the previous one is not showing, so taps never stack two
        // sheets.
        sortBottomSheetDialog ?: createSortBottomSheet(sortOptionList).also { return }
        if (sortBottomSheetDialog?.isShowing == false) {
            createSortBottomSheet(sortOptionList)
        }
    }

    private fun createSortBottomSheet(sortOptionList: List<MpFlightSortType>) {
        // Lists the options with the current type preselected; the lambda maps each type to its
        // label, and picks come back through onDocumentTypeSelected.
        val fillDocumentBottomSheet = FillDocumentBottomSheet(context())
        fillDocumentBottomSheet.setListener(this)
        fillDocumentBottomSheet.setDocumentDataList(
            sortOptionList,
            "#333333",
            "#84329b",
            flightListManager.getSelectedSortType(),
            fillDocumentBottomSheet.context.getString(R.string.sort),
        ) {
            context().getString(it.resourceId)
        }
        val dialog = BottomSheetDialog(context(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(fillDocumentBottomSheet)
        dialog.show()
        sortBottomSheetDialog = dialog
    }

    private fun setSortText(sortType: MpFlightSortType) {
        // Joins the sort word and the type's label with a full-width colon, then animates the
        // label to its new width.
        val text = context().getString(R.string.sort) + "：" + context().getString(sortType.resourceId)
        binding.sort.setText(text)
        animateSortView()
    }

    private fun animateSortView() {
        if (sortViewMaxWidth == -1) {
            // The first call only records the available width of the sort label's container
            val parent = binding.sort.parent as ViewGroup
            parent.post { sortViewMaxWidth = parent.width }
        } else {
            // Later calls animate the width from its current value to the natural width, measured
            // with measure(0, 0) (unspecified specs) and capped at sortViewMaxWidth.
            val animation =
                ValueAnimator.ofInt(
                    binding.sort.width,
                    binding.sort.measure(0, 0).let {
                        min(binding.sort.measuredWidth, sortViewMaxWidth)
                    },
                )
            animation.addUpdateListener {
                val layoutParams = binding.sort.layoutParams
                layoutParams.width = it.animatedValue as Int
                binding.sort.requestLayout()
            }
            animation.start()
        }
    }

    private fun logGA4ViewItemEvent(searchResponse: MpSearchResponse) {
        // Missing ga4 data gives a null id and null items; each item is copied field by field with
        // four slots left null.
        val transactionId = searchResponse.ga4?.ecommerce?.transactionId
        val items = searchResponse.ga4?.ecommerce?.items?.map {
            GA4MpEventItem(
                it.itemId,
                it.itemName,
                it.itemBrand,
                it.itemCategory,
                it.itemCategory2,
                it.itemCategory3,
                it.itemCategory4,
                it.itemCategory5,
                it.itemVariant,
                it.itemType,
                null,
                null,
                null,
                null,
                it.itemJourneyType
            )
        }
        GA4ViewItemEvent(
            transactionId, null, items, null
        ).logEvent(applicationContext)
    }

    private fun logGA4SelectItemEvent(flightItem: MpFlightItem) {
        // The currency of Locale.TAIWAN, which is TWD.
        val currencyCode = Currency.getInstance(Locale.TAIWAN).currencyCode
        // Per-leg flight codes and airline codes are each joined with '_', e.g. codes X1 and X2
        // give "X1_X2".
        val itemId = getFlightListCode(flightItem.flightList)
        val itemName = getAirLineCode(flightItem.flightList)
        // A null ga4, ecommerce or items list, or an empty items list, falls through to null.
        val itemBrand = searchResponse.ga4?.ecommerce?.items?.firstOrNull()?.itemBrand
        val itemCategory = searchResponse.ga4?.ecommerce?.items?.firstOrNull()?.itemCategory
        val itemCategory2 =
            searchResponse.ga4?.ecommerce?.items?.firstOrNull()?.itemCategory2
        // Picks this leg's part of a ';'-separated second category.
        val itemCategory2String = getDestinationCountry(itemCategory2, selectedSegmentCount)
        // Category 3 comes from the last flight's destination and category 4 from the first
        // flight's departure, both reordered by getCityAndAirport; text without a space throws,
        // which onItemClick catches and records.
        val itemCategory3String =
            getCityAndAirport(flightItem.flightList.last().destinationLocation)
        val itemCategory4String =
            getCityAndAirport(flightItem.flightList.first().departureLocation)
        val itemCategory5String = flightItem.departureDateTime.fromIsoToNumberOnlyDateTimeFormat()
        val itemVariant = searchResponse.ga4?.ecommerce?.items?.firstOrNull()?.itemVariant
        val itemType = searchResponse.ga4?.ecommerce?.items?.firstOrNull()?.itemType
        val price = flightItem.price.forceToInt()
        val itemJourneyType = searchResponse.ga4?.ecommerce?.items?.firstOrNull()?.itemJourneyType
        val items = listOf(
            GA4MpEventItem(
                itemId,
                itemName,
                itemBrand,
                itemCategory,
                itemCategory2String,
                itemCategory3String,
                itemCategory4String,
                itemCategory5String,
                itemVariant,
                itemType,
                null,
                price,
                null,
                null,
                itemJourneyType
            )
        )
        GA4SelectItemEvent(
            null, currencyCode, items
        ).logEvent(applicationContext)
    }

    private fun getAirLineCode(
        flightList: List<Flight>
    ): String {
        // Each flight maps to the first airline whose name contains the flight's airline name, or
        // "" when none matches or airlineList is null, so positions stay aligned: matches for only
        // the first and third of three flights give "A__C".
        return flightList.joinToString("_") { flight ->
            airlineList?.firstOrNull {
                it.airlineName.contains(flight.airlineName)
            }?.airlineCode ?: ""
        }
    }

    private fun getFlightListCode(
        flightList: List<Flight>
    ): String {
        return flightList.joinToString("_") { flight ->
            flight.flightCode
        }
    }

    // Turns "first second ..." into "second_first".
    private fun getCityAndAirport(
        value: String
    ): String {
        // Text with fewer than two space-separated words throws IndexOutOfBoundsException.
        return "${value.trim().split(" ")[1]}_${value.trim().split(" ")[0]}"
    }

    private fun getDestinationCountry(
        value: String?,
        selectedSegmentCount: Int
    ): String? {
        // A value with ';' yields the entry at selectedSegmentCount, e.g. "a;b" with count 1 gives
        // "b"; a value without ';' is returned whole; null makes split null, whose size is not 1,
        // so it gives "".
        val split = value?.split(";")
        return if (split?.size != 1) {
            split?.get(selectedSegmentCount) ?: ""
        } else {
            value
        }
    }

    companion object {
        /**
         * Result codes a caller can act on; their numbers overlap the request codes and the raw 1,
         * 2 and 4 used in onActivityResult.
         */
        const val GO_TO_ORDER_LIST_RESULT_CODE = 3

        const val BACK_TO_HOME_RESULT_CODE = 1

        const val BACK_TO_LIST_THEN_AUTO_RELOAD_RESULT_CODE = 2

        const val BACK_TO_MP_FLIGHT_LIST_ACTIVITY_RESULT_CODE = 4

        /**
         * Keys matched by getDefaultFilterCondition, which spells the same strings as literals.
         */
        const val MP_AIRLINE_LINK_VALUE_NAME = "mpAirlineLinkValueName"

        const val MP_STOP_COUNT_LINK_VALUE_NAME = "mpFlightStopCountLinkValueName"

        /**
         * The plain, KEY_ and EXTRA_ names below share string values, so extras written by
         * getIntent under EXTRA_ names are read in onCreate under KEY_ names.
         */
        private const val IS_DIRECT_FLIGHT = "isDirectFlight_MpFlightListActivity"

        private const val MP_FLIGHT_LIST_BAR_TITLE_TEXT = "barTitleText_MpFlightListActivity"

        private const val MP_FLIGHT_LIST_FILTER_CONDITION = "filterCondition_MpFlightListActivity"

        private const val MP_FLIGHT_LIST_LOCATION_TEXT = "locationText_MpFlightListActivity"

        private const val MP_FLIGHT_LIST_SEGMENT_PACKAGE = "mpFlightListSegmentPackage_MpFlightListActivity"

        private const val MP_SEARCH_REQUEST = "searchRequest_MpFlightListActivity"

        private const val MP_WARNING_INFO = "warningInfo_MpFlightListActivity"

        private const val SELECTED_SEGMENT_COUNT = "selectedSegmentCount_MpFlightListActivity"

        private const val TO_MP_BOOKING_LIST_REQUEST_CODE = 1

        private const val TO_MP_BOOKING_STEP_ONE_REQUEST_CODE = 2

        private const val TO_MP_SEARCH_ACTIVITY_DEPARTURE_REQUEST_CODE = 3

        private const val TO_MP_SEARCH_ACTIVITY_DESTINATION_REQUEST_CODE = 4

        /**
         * Request codes: 1 matches the next-leg page launch, 2 booking step one, 3 the departure
         * search and 4 the destination search.
         */
        const val REQUEST_CODE = 1

        const val REQUEST_CODE_PRICE_EXPLAIN_RQ = 2

        const val REQUEST_CODE_FROM_AIRPORT = 3

        const val REQUEST_CODE_TO_AIRPORT = 4

        /**
         * Same number as GO_TO_ORDER_LIST_RESULT_CODE; set again unchanged when a child page or
         * booking returns it.
         */
        const val RESULT_CODE_RETURN_TO_MAIN = 3

        private const val KEY_LOCATION = "location_MpSearchActivity"

        private const val KEY_IS_DIRECT_FLIGHT = "isDirectFlight_MpFlightListActivity"

        private const val KEY_SELECTED_SEGMENT_COUNT = "selectedSegmentCount_MpFlightListActivity"

        private const val KEY_SEARCH_REQUEST = "searchRequest_MpFlightListActivity"

        private const val KEY_BAR_TITLE_TEXT = "barTitleText_MpFlightListActivity"

        private const val KEY_LOCATION_TEXT = "locationText_MpFlightListActivity"

        private const val KEY_WARNING_INFO = "warningInfo_MpFlightListActivity"

        private const val KEY_FILTER_CONDITION = "filterCondition_MpFlightListActivity"

        private const val KEY_SEGMENT_PACKAGE = "mpFlightListSegmentPackage_MpFlightListActivity"

        /**
         * Returned by the expiry button on a page without a request; each earlier page finishes
         * with it too.
         */
        private const val FAIL_TO_RETURN_CODE = 2

        /**
         * Returned when a search finds nothing; earlier pages finish with result 1 in turn.
         */
        private const val FAIL_NO_RESULT_CODE = 1

        private const val EXTRA_SEARCH_REQUEST = "searchRequest_MpFlightListActivity"

        private const val EXTRA_WARNING_INFO = "warningInfo_MpFlightListActivity"

        private const val EXTRA_IS_DIRECT_FLIGHT = "isDirectFlight_MpFlightListActivity"

        private const val EXTRA_SELECTED_SEGMENT_COUNT = "selectedSegmentCount_MpFlightListActivity"

        private const val EXTRA_LOCATION_TEXT = "locationText_MpFlightListActivity"

        private const val EXTRA_FILTER_CONDITION = "filterCondition_MpFlightListActivity"

        private const val EXTRA_BAR_TITLE_TEXT = "barTitleText_MpFlightListActivity"

        /**
         * Starts a first page without warning info or bar title, so the loading detail text stays
         * unset and the bar title and subtitle start empty.
         */
        fun getIntent(
            context: Context,
            searchRequest: MpSearchRequest,
            isDirectFlight: Boolean,
            locationText: String,
            filterCondition: String
        ): Intent {
            return Intent(context, MpFlightListActivity::class.java)
                .putExtra(EXTRA_SEARCH_REQUEST, searchRequest)
                .putExtra(EXTRA_IS_DIRECT_FLIGHT, isDirectFlight)
                .putExtra(EXTRA_SELECTED_SEGMENT_COUNT, 0)
                .putExtra(EXTRA_LOCATION_TEXT, locationText)
                .putExtra(EXTRA_FILTER_CONDITION, filterCondition)
        }

        /**
         * Full first-page start; a non-empty barTitleText also fills the loading screen's route,
         * date and passenger text.
         */
        fun getIntent(
            context: Context,
            searchRequest: MpSearchRequest,
            warningInfo: WarningInfo?,
            isDirectFlight: Boolean,
            locationText: String,
            filterCondition: String,
            barTitleText: String
        ): Intent {
            return Intent(context, MpFlightListActivity::class.java)
                .putExtra(EXTRA_SEARCH_REQUEST, searchRequest)
                .putExtra(EXTRA_WARNING_INFO, warningInfo)
                .putExtra(EXTRA_IS_DIRECT_FLIGHT, isDirectFlight)
                .putExtra(EXTRA_SELECTED_SEGMENT_COUNT, 0)
                .putExtra(EXTRA_LOCATION_TEXT, locationText)
                .putExtra(EXTRA_FILTER_CONDITION, filterCondition)
                .putExtra(EXTRA_BAR_TITLE_TEXT, barTitleText)
        }

    }
}
