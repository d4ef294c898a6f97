package tw.com.valrovio.ui.mp.list

import android.widget.PopupWindow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.mp.Airline
import tw.com.valrovio.api.response.mp.MpFlightDetailResponse
import tw.com.valrovio.api.response.mp.MpHomeInitResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.NextSegment
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.api.response.mp.RuleInfo
import tw.com.valrovio.api.response.mp.WarningInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.mp.booking.step1.MpBookingStepOneActivity
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.home.MpBottomSheetSelectModel
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.fare.rule.MpFlightFareRuleActivity
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager

class MpFlightListActivity :
    BaseActivity(),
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

    private lateinit var binding: ActivityMpFlightListBinding
    private lateinit var presenter: MpFlightListContract.Presenter
    private lateinit var flightListCustomView: MpFlightListCustomView
    private lateinit var flightListPopupWindow: PopupWindow

    // region ===== Data
    private lateinit var searchResponse: MpSearchResponse
    private var previousSelectedSegmentList: List<MpFlightItem> = emptyList()
    private lateinit var flightListManager: MpFlightListManager
    private var title: String = ""
    private var departureLocationList: ArrayList<Region>? = null
    private var destinationLocationList: ArrayList<Region>? = null
    private var selectCabinList: List<MpBottomSheetSelectModel>? = null
    private var airlineList: List<Airline>? = null
    private var flightDetailResponse: MpFlightDetailResponse? = null
    private var thisClickSegmentItem: MpFlightItem? = null
    private var isReSearching = false
    private var isOnlyDirectFlight = false
    private var isPopupWindowPricedDetailShowing = false
    private var isPausing = false
    private var isBottomSheetUpdateBeenBlock = false
    private var isGoToNextSegment = false
    private var searchRequest: MpSearchRequest? = null
    private var nowDepartureName: String? = null
    private var nowDestinationName: String? = null
    private var calendarMinDate: String? = null
    private var calendarMaxDate: String? = null

    private var warningInfo: WarningInfo? = null
    // endregion ===== Data

    override fun onBindAllSegmentDetail(response: MpFlightDetailResponse) {
        // While the popup is open the detail is only stored, not bound, so the content the user is
        // viewing is not replaced.
        if (flightListPopupWindow.isShowing.not()) {
            bindAllSegmentDetailToFlightListCustomView(response)
        } else {
            flightDetailResponse = response
        }
    }

    override fun onBindSearchLocationInit(response: MpHomeInitResponse) {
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
        getDataManager().initWithMpHomeInitResponse(response)
        getSearchCustomView().hideProgressBar()
    }

    /**
     * The clicked item is cleared once every segment is chosen, so onGoToNextSegment must not run
     * after this without a new onItemClick.
     */
    override fun onAllSelectFinished(breakdownSelectNo: String) {
        thisClickSegmentItem = null
        // An open popup means this selection is already being shown, so no second pair of requests
        // is sent and the listener is not swapped.
        if (flightListPopupWindow.isShowing) {
            return
        }
        showProgressBar()
        // Drops any detail held from an earlier selection before the new request goes out.
        flightDetailResponse = null

        // searchResponse is lateinit and set only in onBindSearchResult, so this throws if called
        // before a search result arrives.
        presenter.getAllSegmentDetail(searchResponse.pageId, breakdownSelectNo)
        presenter.getFareRule(searchResponse.pageId, breakdownSelectNo)

        // Set again on every selection so that gotoNextStep books the breakdownSelectNo captured
        // here, not an earlier one.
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
                // With no warningInfo, booking is allowed and the warning text is empty.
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
                    MpBookingStepOneActivity.getIntent(
                        this@MpFlightListActivity,
                        searchResponse.pageId,
                        breakdownSelectNo
                    ).run {
                        // Request code 2 marks the booking step; 1 marks the next-segment screen.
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
        // A fare rule that arrives while paused is not kept; only the flag records that the update
        // was missed.
        if (isPausing) {
            isBottomSheetUpdateBeenBlock = true
            return
        }

        // With the popup closed, the fare rule is discarded.
        if (flightListPopupWindow.isShowing) {
            flightListCustomView.setFareRule(ruleInfoList)
        }
    }

    override fun onGoToNextSegment(nextSegmentList: List<NextSegment>) {
        // The next screen gets every segment chosen so far, e.g. two earlier picks plus this click
        // gives three.
        val intent = MpFlightListSegmentPackage(
            isOnlyDirectFlight,
            nextSegmentList,
            searchResponse,
            getDataManager().mpHomeInitResponse,
            previousSelectedSegmentList + listOf(thisClickSegmentItem!!)
        ).run {
            getIntentFromSegment(this@MpFlightListActivity, this)
        }
        launchActivityForResult(intent, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending animation callbacks so none run after the activity is gone.
        binding.loadingImageView.animationHandler.removeCallbacksAndMessages(null)
    }

    override fun onFlightDetailClick(segmentIndex: String) {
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
        // Advance-mode items must carry a breakDownNo or this throws.
        flightListManager.onAdvanceModeItemClick(flightItem.breakDownNo!!)
    }

    override fun onItemClick(item: MpFlightItem) {
        isGoToNextSegment = true
        // Stored before itemSelect so it is in place when onGoToNextSegment reads it.
        thisClickSegmentItem = item
        flightListManager.itemSelect(item)
        setFirebaseEventFromFlightItemClick(item)
        // An analytics failure is reported to Crashlytics instead of stopping the selection.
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
        airlineList = response.filterDetail.airlineList
        searchResponse = response
        // Journey type is matched on the literal strings sent in the response; any other value
        // leaves title as it was.
        val isRoundTrip = response.searchDetail.journeyType == "雙程"

        // For every journey type except "雙程", the data manager is refreshed from the returned
        // search detail.
        if (isRoundTrip.not()) {
            getDataManager().initWithSearchDetail(searchResponse.searchDetail)
            searchRequest?.run {
                // Fill in missing start dates from the search result, then load the weekly fare prediction
                if (locationList.any { it.startDate.isEmpty() }) {
                    // Copies by index, so the response location list must be in the same order as
                    // the request's and at least as long, or this throws.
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
                // Only "來回" marks the search as leading to a final segment and shows the return
                // button.
                isGoToFinalSegment = true
            }
        }
        // Each filter default is read from the condition string under its own key.
        val stopCountCondition = getDefaultFilterCondition(filterCondition, "mpFlightStopCountLinkValueName")
        val airlineCondition = getDefaultFilterCondition(filterCondition, "mpAirlineLinkValueName")
        updateContentTitle()
        val filter = flightListManager.setAndGetFilterOption(title, response, isGoToFinalSegment, this, isOnlyDirectFlight, stopCountCondition, airlineCondition)
        binding.filterCustomView.setInitData(filter, nowDepartureName, nowDestinationName, title)
        updateFlightListFirstTime(emptyList())
        hideLoadingView()
        hideReSearchLoadingView()
        // Cleared only after both loading views are hidden.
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
}
