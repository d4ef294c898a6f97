package tw.com.valrovio.ui.mp.list

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.mp.MpSearchRequest
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.mp.MpSearchResponse
import tw.com.valrovio.api.response.mp.Region
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityMpFlightListBinding
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.hotel.util.HotelUtil
import tw.com.valrovio.ui.mp.filter.MpFilterCustomView
import tw.com.valrovio.ui.mp.home.MpBottomSheetSelectModel
import tw.com.valrovio.ui.mp.home.MpSearchPeopleCountBottomSheetFragment
import tw.com.valrovio.ui.mp.home.MpSelectBottomSheetFragment
import tw.com.valrovio.ui.mp.home.search.CabinNameAndValue
import tw.com.valrovio.ui.mp.home.search.MpSearchData
import tw.com.valrovio.ui.mp.home.search.MpSearchEditingField
import tw.com.valrovio.ui.mp.home.search.MpSearchMode
import tw.com.valrovio.ui.mp.list.date_selector.MpFlightDateSelectorCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchCustomView
import tw.com.valrovio.ui.mp.list.search.MpFlightListSearchDataManager
import tw.com.valrovio.ui.mp.search.MpSearchActivity

/**
 * MP航班列表頁
 */
class MpFlightListActivity : BaseActivity(), MpFlightListContract.View,
    MpFlightListAdapter.MpFlightListAdapterListener, MpFilterCustomView.MpFilterCustomViewListener,
    MpFlightListManager.MpFlightListManagerListener, MpFlightDateSelectorCustomView.MpFlightDateSelectorCustomViewListener,
    CalendarView.CalendarViewListener, CalendarView.MpCalendarViewListener, FillDocumentBottomSheet.FillDocumentBottomSheetListener,
    MpFlightListSearchDataManager.MpFlightListSearchDataManagerListener, MpFlightListSearchCustomView.MpFlightListSearchCustomViewListener {
    private lateinit var calendarView: CalendarView
    private lateinit var searchResponse: MpSearchResponse
    private var sortBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var binding: ActivityMpFlightListBinding
    private lateinit var presenter: MpFlightListContract.Presenter
    private lateinit var flightListManager: MpFlightListManager
    private lateinit var departureLocationList: ArrayList<Region>
    private lateinit var destinationLocationList: ArrayList<Region>
    private lateinit var selectCabinList: List<MpBottomSheetSelectModel>
    private var searchRequest: MpSearchRequest? = null
    private var locationText: String? = null
    private var isOnlyDirectFlight = false
    private var isReSearching = false
    private var selectedSegmentCount = 0
    private lateinit var tapMode: TapMode
    private var defaultFilterCondition: String? = null
    private val hotelUtil = HotelUtil()
    private var calendarMinDate: String? = null
    private var calendarMaxDate: String? = null

    /**
     * Only a sort type is acted on; any other type just dismisses the dialog.
     */
    override fun <T> onDocumentTypeSelected(documentType: T) {
        sortBottomSheetDialog?.dismiss()
        when (documentType) {
            is MpFlightSortType -> {
                setSortText(documentType)
                flightListManager.setSortType(documentType)
                // The list is rebuilt with the current filter, so the sort change does not drop
                // the active filters.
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
        when (editingField) {
            MpSearchEditingField.DEPARTURE -> {
                // Request code 3 marks a departure pick and 4 a destination pick; the result
                // handling must use the same codes.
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
                // Only the first flight's departure and destination dates preset the calendar.
                val searchData = dataManager.searchData
                showCalendarViewForSearchView(
                    searchData.flightList.getOrNull(0)?.departureDate,
                    searchData.flightList.getOrNull(0)?.destinationDate
                )
            }

            // Selecting this field does nothing.
            MpSearchEditingField.DESTINATION_DATE -> {
            }
        }
    }

    override fun onSearchFieldExchange() {
        dataManager.exchangeField()
    }

    override fun onPassengerCountClick() {
        val searchData = dataManager.searchData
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
        val fragment = MpSelectBottomSheetFragment()
        val defaultSelectedValue = dataManager.searchData.cabin.value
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
        // A null request means the search data is not usable; the popup then stays open and
        // nothing is searched. searchResponse must already be loaded.
        val newRequest = dataManager.getSearchRequest(searchResponse.searchDetail.journeyType)
        if (newRequest != null) {
            searchRequest = newRequest
            dataManager.setIsDirectFlight(isDirectFlight)
            isOnlyDirectFlight = isDirectFlight
            val searchTitle = dataManager.getSearchTitle()
            searchCustomViewPopupWindow.dismiss()
            // With no segment chosen yet, the new search runs on this screen; otherwise the
            // request, the direct-flight flag and the title go back to the caller with result code
            // 4 and this screen closes.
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
        // "雙程" leaves the search mode and the direct-flight flag untouched; every journey type
        // other than "來回" and "單程" falls through to TapMode.ALL.
        if (journeyType != "雙程") {
            when (journeyType) {
                "來回" -> searchCustomView.setSearchMode(MpSearchMode.ROUND)
                "單程" -> searchCustomView.setSearchMode(MpSearchMode.ONE_WAY)
            }
            // Re-applies the stored direct-flight choice after the search mode changes.
            dataManager.setIsDirectFlight(isOnlyDirectFlight)
        }
        tapMode = when (journeyType) {
            "來回" -> TapMode.MULTI
            "單程" -> TapMode.SINGLE
            else -> TapMode.ALL
        }
    }

    private fun createSearchViewPopupWindow(): PopupWindow {
        // The location data is fetched once, when the popup is first built, and a progress bar
        // shows until it arrives.
        if (dataManager.mpHomeInitResponse == null) {
            searchCustomView.showProgressBar()
            presenter.getSearchLocationInit()
        }
        return PopupWindow(this).apply {
            contentView = searchCustomView
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A focusable popup takes key input, which the search fields need.
            isFocusable = true
            animationStyle = R.style.pop_show_from_top_50p_anim_style
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Dismissing by any route restores full window opacity, undoing the 0.6 dim applied
            // when the popup is shown.
            setOnDismissListener { setDarkBackground(1.0f) }
        }
    }

    private fun showSearchViewPopupWindow() {
        searchCustomView.setIsDirectFlight(dataManager.getIsDirectFlight())
        dataManager.restoreSearchData()
        setDarkBackground(0.6f)
        searchCustomViewPopupWindow.showAtLocation(binding.root, Gravity.TOP, 0, 0)
    }

    /**
     * The value is the whole window's alpha, from 0.0 to 1.0, not a color.
     */
    private fun setDarkBackground(backgroundColor: Float) {
        val lp = window.attributes
        lp.alpha = backgroundColor
        window.attributes = lp
    }

    private fun loadAndFetchNewData() {
        isReSearching = true
        // Callers must set searchRequest first; a null here throws.
        val newRequest = searchRequest!!
        // The subtitle is the first leg's start date, so locationList must not be empty.
        val barSubTitleText = newRequest.locationList[0].startDate
        setBarSubTitle(barSubTitleText)
        binding.dateSelector.show()
        binding.dateSelector.startLoadingAnimation()
        showReSearchLoadingView()
        // This replaces any earlier bar click listener, so bar taps do nothing while the new
        // search loads.
        binding.bar.setOnClickListener {
            // empty listener
        }
        presenter.getMpSearchResult(newRequest, defaultFilterCondition)
        presenter.getPredictedFareWeekly(newRequest)
    }

    private fun calculateCalendarSelectableRange() {
        // minDate starts at now and is then moved forward, so both bounds are counted from the
        // same moment.
        val todayDate = Date()
        val minDate = Date()
        // 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, so the earliest selectable date is tomorrow and
        // the latest is one year from today.
        minDate.time = todayDate.time + (1 * 24 * 60 * 60 * 1000)
        calendarMinDate = hotelUtil.transferDateTimeToString(minDate)
        val calendar = Calendar.getInstance() // get a new instance of a Calendar object
        calendar.time = todayDate
        calendar.add(Calendar.YEAR, 1)
        calendarMaxDate = hotelUtil.transferDateTimeToString(calendar.time)
    }

    /**
     * createCalendarView hides this progress bar once the calendar is built.
     */
    private fun showCalendarView(minDate: String?, maxDate: String?, defaultStartDate: String?, defaultEndDate: String?) {
        showProgressBar()
        createCalendarView(minDate, maxDate, defaultStartDate, defaultEndDate, tapMode)
        calendarBottomSheetDialog.setContentView(calendarView)
        calendarBottomSheetDialog.show()
    }

    private fun showCalendarViewForSearchView(startDate: Date?, endDate: Date?) {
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
        // A new calendar is built on every call, so earlier selections are not carried over except
        // through the default dates.
        calendarView = CalendarView(this)
        calendarView.apply {
            this.setMpListener(this@MpFlightListActivity)
            createCalendar(
                TicketCalendarResponse(minDate, maxDate, listOf(), listOf(), listOf()),
                isSpecialRound = false,
                mode,
                showMpCalendarHeader = true,
                DateCountDisplayMode.DAY,
                ButtonDisplayMode.MP
            )
            bar.apply {
                bar.mode = Mode.CALENDAR
                bar.centerTitle = getString(R.string.select_date)
                bar.calendarListener = object : ColaToolBar.CalendarListener {
                    override fun closeClick() {
                        closeCalendarView()
                    }

                    override fun cancelClick() {
                        // nothing to do for empty click listener.
                    }
                }
            }
            this.setSelectedAndBindView(convertStringToDate(defaultStartDate), convertStringToDate(defaultEndDate))
            this.setListener(this@MpFlightListActivity)
        }
        hideProgressBar()
    }

    /**
     * Uses calendarMinDate, calendarMaxDate and tapMode as they are at creation; if the range has
     * not been computed yet, both bounds are null.
     */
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
                isSpecialRound = false,
                tapMode,
                showMpCalendarHeader = true,
                DateCountDisplayMode.DAY,
                ButtonDisplayMode.MP
            )
            bar.apply {
                bar.mode = Mode.CALENDAR
                bar.centerTitle = getString(R.string.select_date)
                bar.calendarListener = object : ColaToolBar.CalendarListener {
                    override fun closeClick() {
                        closeCalendarView()
                    }

                    override fun cancelClick() {
                        // nothing to do for empty click listener.
                    }
                }
            }
            this.setListener(object : CalendarView.CalendarViewListener {
                override fun confirmSelected(startDate: Date, endDate: Date?) {
                    dataManager.setDate(startDate, endDate)
                    closeCalendarView()
                }
            })
        }
    }

    /**
     * Strings with '/' and strings with '-' go through different parsers; any other format, or
     * null, gives null, which leaves that date unselected.
     */
    private fun convertStringToDate(date: String?): Date? {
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
        // This is also reached from the search-view calendar, which may open before calendarView
        // was ever created, so the lateinit check avoids an exception.
        if (::calendarView.isInitialized) {
            calendarView.removeAllViews()
        }
    }
}
