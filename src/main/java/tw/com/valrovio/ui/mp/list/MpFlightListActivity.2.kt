package tw.com.valrovio.ui.mp.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Location
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.firebase.FirebaseAnalyticManager
import tw.com.valrovio.firebase.event.OtherEvent
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.home.search.AirPort
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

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

    companion object {
        const val REQUEST_CODE = 1
        const val REQUEST_CODE_PRICE_EXPLAIN_RQ = 2
        const val REQUEST_CODE_FROM_AIRPORT = 3
        const val REQUEST_CODE_TO_AIRPORT = 4
        /**
         * Shares the value 3 with REQUEST_CODE_FROM_AIRPORT. That is harmless, because one is
         * compared against resultCode and the other against requestCode.
         */
        const val RESULT_CODE_RETURN_TO_MAIN = 3

        /**
         * Must match the key under which the airport picker puts its Location result.
         */
        private const val KEY_LOCATION = "location_MpSearchActivity"
        private const val KEY_IS_DIRECT_FLIGHT = "isDirectFlight_MpFlightListActivity"
        private const val KEY_SELECTED_SEGMENT_COUNT = "selectedSegmentCount_MpFlightListActivity"
        private const val KEY_SEARCH_REQUEST = "searchRequest_MpFlightListActivity"
        private const val KEY_BAR_TITLE_TEXT = "barTitleText_MpFlightListActivity"
        private const val KEY_LOCATION_TEXT = "locationText_MpFlightListActivity"
        private const val KEY_WARNING_INFO = "warningInfo_MpFlightListActivity"
        private const val KEY_FILTER_CONDITION = "filterCondition_MpFlightListActivity"
        private const val KEY_SEGMENT_PACKAGE = "mpFlightListSegmentPackage_MpFlightListActivity"
    }

    private lateinit var binding: ActivityMpFlightListBinding

    private var isOnlyDirectFlight = false
    private var isPopupWindowPricedDetailShowing = false
    private var selectedSegmentCount: Int = 0
    private lateinit var searchResponse: MpSearchResponse
    private lateinit var adapter: MpFlightListAdapter

    private lateinit var flightListCustomView: MpFlightListCustomView
    private lateinit var flightListPopupWindow: PopupWindow

    private var searchRequest: MpSearchRequest? = null
    private var warningInfo: WarningInfo? = null

    private var title: String? = null
    private var locationText: String = ""
    private var nowDepartureName: String? = null
    private var nowDestinationName: String? = null
    private var defaultFilterCondition = ""
    private var previousSelectedSegmentList: List<MpFlightItem>? = null
    private lateinit var flightListManager: MpFlightListManager

    private lateinit var presenter: MpFlightListContract.Presenter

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

        // The drawer is locked closed so a swipe cannot open it; the only way in is the filter
        // button, which calls openDrawer directly.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // This runs on every close, including a close from the back button, so filter
                // edits that were not applied are rolled back.
                binding.filterCustomView.returnToPreviousFilterCondition()
            }
        })

        createFlightListCustomView()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MpFlightListActivity)
            adapter = this@MpFlightListActivity.adapter
        }

        // The price detail sits above the list popup, so a tap on the dimmed area closes the
        // detail first and only dismisses the popup when no detail is showing.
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

        // Back closes layers from the top down: the popup, then the filter drawer, and only then
        // the activity.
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

        setSortText(flightListManager.selectedSortType)

        binding.sort.setOnClickListener {
            showSortBottomSheet(flightListManager.sortList)
        }

        warningInfo = intent.getParcelableExtra(KEY_WARNING_INFO)

        warningInfo?.let { setWarningInfo(it) }

        calculateCalendarSelectableRange()

        // A count of zero means the first segment, which is searched fresh from the intent. Any
        // other count means a later segment, whose results arrive ready-made in the segment
        // package.
        if (selectedSegmentCount == 0) {
            searchRequest = intent.getParcelableExtra(KEY_SEARCH_REQUEST)
            searchRequest?.let { initWithJourneyType(it.journeyType) }
            locationText = intent.getStringExtra(KEY_LOCATION_TEXT).orEmpty()
            val barTitleText = intent.getStringExtra(KEY_BAR_TITLE_TEXT).orEmpty()
            defaultFilterCondition = intent.getStringExtra(KEY_FILTER_CONDITION).orEmpty()

            if (barTitleText.isNotEmpty()) {
                // The search request extra is required on this path; the non-null assertions here
                // and below throw if the caller left it out.
                setLoadingTextDetail(searchRequest!!, locationText)
            }

            setBarTitle(barTitleText)

            showLoadingView()

            // The weekly date selector is used only for journey types other than "雙程".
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

            presenter.getMpSearchResult(searchRequest!!, defaultFilterCondition)
        } else {
            // Later segments show each fare as a difference from the segments already chosen.
            adapter.setNeedToShowPriceDiffer()

            // The segment package is required when the count is non-zero; a missing extra throws
            // here.
            val mflsp = intent.getParcelableExtra<MpFlightListSegmentPackage>(KEY_SEGMENT_PACKAGE)!!
            searchResponse = mflsp.searchResultResponse
            previousSelectedSegmentList = mflsp.previousSegmentList
            // The package value replaces the direct-flight flag read from the intent at the start
            // of onCreate.
            isOnlyDirectFlight = mflsp.isDirectFlight

            initWithJourneyType(searchResponse.searchDetail.journeyType)

            getDataManager().initWithSearchDetail(searchResponse.searchDetail)
            mflsp.mpHomeInitResponse?.let { onBindSearchLocationInit(it) }

            updateContentTitle()
            setBarTitle()

            binding.filterCustomView.setInitData(
                flightListManager.setAndGetFilterOption(title, mflsp.searchResultResponse, mflsp.nextSegmentList, false, this@MpFlightListActivity),
                nowDepartureName,
                nowDestinationName,
                title
            )

            updateFlightListFirstTime(previousSelectedSegmentList)

            binding.dateSelector.gone()
            binding.loadingAnimationLayout.gone()

            enableSearchCustomView()
        }
    }

    override fun onStop() {
        super.onStop()

        val needLogSortType = listOf(
            MpFlightSortType.PRICE_LOW_TO_HIGH,
            MpFlightSortType.DIRECT_FLIGHT_PREFERRED,
        )

        val selectedSortType = flightListManager.selectedSortType

        // Only these two sort types are logged; any other selection stops here without an event.
        // The event fires on every stop, not only when the screen closes.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both child screens pass result codes 1, 2 and RESULT_CODE_RETURN_TO_MAIN back to this
        // screen's caller and close it. Other result codes keep the list open.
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

        // Airport pickers report a choice with result code 1 and a Location under KEY_LOCATION.
        // They use their own request codes, so this never meets the finishing branches above.
        if (resultCode == 1 && data != null) {
            when (requestCode) {
                REQUEST_CODE_FROM_AIRPORT -> {
                    data.getParcelableExtra<Location>(KEY_LOCATION)?.let {
                        getDataManager().setDepartureAirPort(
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
                        getDataManager().setDestinationAirPort(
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

        // Result code 4 is checked whatever the request code and starts a new search with the
        // returned flag and request. A missing title extra keeps the current title and
        // locationText.
        if (resultCode == 4 && data != null) {
            isOnlyDirectFlight = data.getBooleanExtra(KEY_IS_DIRECT_FLIGHT, false)
            searchRequest = data.getParcelableExtra(KEY_SEARCH_REQUEST)
            val barTitleText = data.getStringExtra(KEY_BAR_TITLE_TEXT)

            getDataManager().setIsDirectFlight(isOnlyDirectFlight)

            barTitleText?.let {
                setBarTitle(it)
                locationText = it
            }

            loadAndFetchNewData()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
