/*
 * This screen picks a departure place, the tour options and a departure date, and asks the
 * presenter to price the chosen date. The presenter answers through the View callbacks
 * (onBindOrderSelectDate, onBindCalendarInfo, onBindPriceByDate, onBindDateCanSelected,
 * onDateSoldOut, updatePriceNote). The state they share is `response`, whose selected values hold
 * the member's picks, along with `calendarInfo` and `selectedDate`. The data must be bound before
 * any request is built, because the request builders need `response`. A changed place or option
 * drops the calendar and the date, so the next date tap fetches a new calendar built from the new
 * picks.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.date

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarInfoRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDateCalendarTourOptionData
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectDatePriceByDateRequest
import tw.com.valrovio.api.request.trip.domestic.TripDomesticOrderSelectHotelInfo
import tw.com.valrovio.api.response.CalendarNote
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateCalendarInfoResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateDepartureDate
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDatePriceDetailResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateResponse
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderSelectDateTourOptionInfo
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderSelectDateBinding
import tw.com.valrovio.databinding.ItemTourGroupPriceDetailBinding
import tw.com.valrovio.extension.setIsShow
import tw.com.valrovio.repository.StringRepository
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.DropdownView
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.ui.trip.domestic.order.select.TripDomesticOrderSelectItineraryActivity
import tw.com.valrovio.util.DateFormat

/**
 * First step of booking a domestic trip (TD5): the departure place, the tour options (hotel, room
 * type...) and the departure date, priced per date by the server. "Next" goes on to the
 * itinerary page with the chosen date, place and hotels.
 */
class TripDomesticOrderSelectDateActivity : BaseActivity(), TripDomesticOrderSelectDateContract.View,
    CalendarView.CalendarViewListener {

    /**
     * Holds the intent extra key, the two request codes and the date pattern. The request codes
     * tell onActivityResult which selector answered, and the same pattern is used to format
     * calendar dates and to parse `selectedDate`.
     */
    companion object {
        private const val TOUR_NO = "TripDomesticOrderSelectDateActivity_tourNo"
        private const val REQUEST_CODE_DEPARTURE = 1
        private const val REQUEST_CODE_TOUR_OPTION = 2
        private const val DATE_PATTERN = "yyyy/MM/dd"

        /**
         * The tour number is the only input; getTourNo reads it back with 0 as the default.
         */
        fun getIntent(context: Context, tourNo: Int): Intent =
            Intent(context, TripDomesticOrderSelectDateActivity::class.java).apply {
                putExtra(TOUR_NO, tourNo)
            }
    }

    private lateinit var viewBinding: ActivityTripDomesticOrderSelectDateBinding
    private lateinit var presenter: TripDomesticOrderSelectDatePresenter

    /**
     * Stays null until onBindOrderSelectDate. onActivityResult writes the member's new picks into
     * its selectedValue fields, so every request built later reads the current choices from here.
     */
    private var response: TripDomesticOrderSelectDateResponse? = null

    /** The server's calendar of the current options; room types and prices depend on the options. */
    private var calendarInfo: TripDomesticOrderSelectDateCalendarInfoResponse? = null

    /** The chosen departure date (yyyy/MM/dd), empty until the member picks one that is not sold out. */
    var selectedDate: String = ""
        private set

    /**
     * Lets the price-bar handle work as a toggle; showPriceDetail keeps it in step with what is
     * shown.
     */
    private var isPriceDetailShown = false

    /**
     * Built on first use and reused each time the calendar opens; every showCalendar call replaces
     * its content view.
     */
    private val calendarBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context(), R.style.CalendarBottomSheetDialogTheme)
    }
    /**
     * The calendar view shown most recently, kept so onDateSoldOut can push updated notes into it.
     */
    private var calendarView: CalendarView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTripDomesticOrderSelectDateBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The presenter gets the activity's lifecycleScope, which is cancelled when the activity
        // is destroyed.
        presenter = TripDomesticOrderSelectDatePresenter(lifecycleScope, this, StringRepository(this))

        viewBinding.bar.setOnNavigationClickListener { finish() }
        // Start state: "Next" stays off and the price detail stays hidden until a date has been
        // priced.
        viewBinding.priceBar.setConfirmButtonEnable(false)
        viewBinding.priceBar.setPriceDetailViewIsShow(false)
        viewBinding.priceDetailLayout.setIsShow(false)
        viewBinding.priceDetailBackground.setIsShow(false)
        viewBinding.priceDetailBackground.setOnClickListener { showPriceDetail(false) }
        // goToItinerary checks the response and the date again, so a stray tap cannot navigate
        // without them.
        viewBinding.priceBar.setConfirmButtonListener { goToItinerary() }

        // First load; onReLoad makes the same call to retry.
        presenter.getOrderSelectDate(getTourNo())
    }

    override fun onDestroy() {
        // The sheet only exists once the calendar view has been built.
        if (calendarView != null) calendarBottomSheetDialog.dismiss()
        super.onDestroy()
    }

    override fun onReLoad() {
        presenter.getOrderSelectDate(getTourNo())
    }

    /**
     * Falls back to 0 when the extra is missing.
     */
    private fun getTourNo(): Int = intent.getIntExtra(TOUR_NO, 0)

    override fun onBindOrderSelectDate(response: TripDomesticOrderSelectDateResponse) {
        this.response = response
        bindDeparture()
        bindTourOptions()
        val departureDate = response.departureDate
        viewBinding.dateDropDownView.setHint(getString(R.string.select_date))
        viewBinding.dateDropDownView.setOnClickListener {
            // The third argument is true only while no calendar has been fetched since the last
            // place or option change. `departureDate` is captured when the data is bound, not read
            // again.
            presenter.getCalendarInfo(getCalendarInfoRequest(), departureDate, calendarInfo == null)
        }
        // A date the server preselects is priced at once, so the member can go straight on.
        departureDate.selectedStart?.takeIf { it.isNotEmpty() }?.let { start ->
            selectedDate = start
            viewBinding.dateDropDownView.setText(start)
            presenter.getPriceByDate(getPriceByDateRequest(start), false)
        }
    }

    private fun bindDeparture() {
        val place = response?.departurePlace ?: return
        // The label is the first option whose key equals selectedValue; the text is empty when
        // none matches.
        val selected = place.optionList.firstOrNull { it.key == place.selectedValue }
        viewBinding.departureDropDownView.setText(selected?.value.orEmpty())
        viewBinding.departureDropDownView.setOnClickListener {
            // The selector opens on the current value, and its answer comes back to
            // onActivityResult under REQUEST_CODE_DEPARTURE.
            launchActivityForResult(
                TripDomesticOrderSelectDateOptionSelectorActivity.getIntent(
                    context(),
                    getString(R.string.departure_place),
                    place.selectedValue,
                    place.optionList.map {
                        // Departure options carry their note into the selector, while tour options
                        // pass an empty note.
                        TripDomesticOrderSelectDateOptionSelectorActivity.OptionData(it.key, it.value, it.note)
                    }
                ),
                REQUEST_CODE_DEPARTURE
            )
        }
    }

    private fun bindTourOptions() {
        val optionDataList = response?.tourOptionDataList.orEmpty()
        // The layout is cleared first so that rebinding after a change does not stack duplicate
        // dropdowns.
        viewBinding.tourOptionLayout.removeAllViews()
        // The index goes to the selector and comes back as OPTION_DATA_INDEX, which is how
        // onActivityResult finds the group that changed.
        optionDataList.forEachIndexed { index, optionData ->
            val dropdown = DropdownView(context())
            val selected = optionData.optionsList.firstOrNull { it.key == optionData.selectedValue }
            dropdown.setHint(optionData.title)
            dropdown.setText(selected?.value.orEmpty())
            dropdown.setOnClickListener {
                launchActivityForResult(
                    TripDomesticOrderSelectDateOptionSelectorActivity.getIntent(
                        context(),
                        optionData.title,
                        optionData.selectedValue,
                        optionData.optionsList.map {
                            TripDomesticOrderSelectDateOptionSelectorActivity.OptionData(it.key, it.value, "")
                        },
                        index
                    ),
                    REQUEST_CODE_TOUR_OPTION
                )
            }
            viewBinding.tourOptionLayout.addView(dropdown)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before the data has loaded are ignored.
        val response = response ?: return
        // Any other result code, such as a cancelled selector, leaves the selection untouched.
        if (resultCode != TripDomesticOrderSelectDateOptionSelectorActivity.OPTION_SELECTOR_RESULT_CODE) return
        val value = data?.getStringExtra(TripDomesticOrderSelectDateOptionSelectorActivity.OPTION_VALUE) ?: return
        when (requestCode) {
            REQUEST_CODE_DEPARTURE -> {
                // Picking the value already chosen returns early, so the calendar and the date are
                // kept.
                if (value == response.departurePlace.selectedValue) return
                response.departurePlace.selectedValue = value
                bindDeparture()
            }

            REQUEST_CODE_TOUR_OPTION -> {
                // The default is -1; getOrNull turns -1 or any out-of-range index into null, and
                // that result is dropped.
                val index = data.getIntExtra(TripDomesticOrderSelectDateOptionSelectorActivity.OPTION_DATA_INDEX, -1)
                val optionData = response.tourOptionDataList?.getOrNull(index) ?: return
                if (value == optionData.selectedValue) return
                optionData.selectedValue = value
                bindTourOptions()
            }

            else -> return
        }
        // Another place or option prices every date anew: the chosen date and its price are
        // dropped, and the calendar is fetched again on the next tap.
        calendarInfo = null
        clearSelectedDate()
    }

    /**
     * Returns the date and price part of the screen to its onCreate state: no date, no price,
     * "Next" off and the detail panel closed.
     */
    private fun clearSelectedDate() {
        selectedDate = ""
        viewBinding.dateDropDownView.setText("")
        viewBinding.priceBar.setPrice(null)
        viewBinding.priceBar.setConfirmButtonEnable(false)
        viewBinding.priceBar.setPriceDetailViewIsShow(false)
        viewBinding.priceDetailList.removeAllViews()
        viewBinding.priceNote.text = ""
        showPriceDetail(false)
    }

    /**
     * Gives one entry per option group, the option whose key equals that group's selectedValue.
     * Groups with no match are skipped, so the list can be shorter than the number of groups.
     */
    private fun getSelectedTourOptions(): List<TripDomesticOrderSelectDateTourOptionInfo> =
        response?.tourOptionDataList.orEmpty().mapNotNull { data ->
            data.optionsList.firstOrNull { it.key == data.selectedValue }
        }

    private fun getCalendarTourOptions(): List<TripDomesticOrderSelectDateCalendarTourOptionData> {
        // Room rate and room size come from the room type the calendar marks as selected; before
        // the calendar is fetched they are unknown (0).
        val roomInfoList = calendarInfo?.roomTypeDataList?.firstOrNull { it.isSelected }?.infoList.orEmpty()
        // Each picked option is matched to the room info that has the same dayNo and hotelNo. For
        // example, an option with day 1 and hotel 5 meets room info with day 1, hotel 5 and
        // roomRateNo 3, and gets roomRateNo 3. thsrRoomId comes from the calendar when one is
        // present, otherwise from the option.
        return getSelectedTourOptions().map { option ->
            val room = roomInfoList.firstOrNull { it.dayNo == option.dayNo && it.hotelNo == option.hotelNo }
            TripDomesticOrderSelectDateCalendarTourOptionData(
                dayNo = option.dayNo,
                hotelType = option.hotelType,
                hotelNo = option.hotelNo,
                roomRateNo = room?.roomRateNo ?: 0,
                dataNo = option.dataNo,
                hotelGrade = option.hotelGrade,
                roomPax = room?.roomPax ?: 0,
                thsrRoomId = calendarInfo?.thsrRoomId ?: option.thsrRoomId
            )
        }
    }

    private fun getCalendarInfoRequest(): TripDomesticOrderSelectDateCalendarInfoRequest {
        // Needs the loaded response. Its only caller is the date-dropdown click listener, which
        // onBindOrderSelectDate installs after it has set `response`.
        val response = response!!
        return TripDomesticOrderSelectDateCalendarInfoRequest(
            tourNo = response.tourNo,
            startDate = response.departureDate.startDate,
            endDate = response.departureDate.endDate,
            departurePlaceValue = response.departurePlace.selectedValue,
            calendarInfoTourOptionList = getCalendarTourOptions()
        )
    }

    private fun getPriceByDateRequest(date: String): TripDomesticOrderSelectDatePriceByDateRequest {
        // Same precondition. Its callers are the preselected date in onBindOrderSelectDate and a
        // calendar pick, and the calendar can only open once the data is bound.
        val response = response!!
        return TripDomesticOrderSelectDatePriceByDateRequest(
            tourNo = response.tourNo,
            tourDate = date,
            departurePlaceValue = response.departurePlace.selectedValue,
            priceByDateTourOption = getCalendarTourOptions()
        )
    }

    override fun onBindCalendarInfo(
        response: TripDomesticOrderSelectDateCalendarInfoResponse,
        date: TripDomesticOrderSelectDateDepartureDate,
        isFirstClick: Boolean
    ) {
        // Stored first, so that price requests made after this point take room rate and size from
        // this calendar's selected room type.
        calendarInfo = response
        // Each server day becomes one calendar note carrying its retail price and colour, and the
        // list is followed by the price remark and its colour.
        val noteList = MpPredictedFareResponse(
            response.dayList.map { CalendarNote(it.date, it.retailPrice, it.retailPriceColor) },
            response.priceRemark,
            response.remarkColor
        )
        presenter.saveCalendarNoteList(noteList)
        showCalendar(date, noteList)
    }

    private fun showCalendar(date: TripDomesticOrderSelectDateDepartureDate, noteList: MpPredictedFareResponse) {
        // A new CalendarView is built on every opening. It runs in single-tap mode and is bounded
        // by the tour's start and end dates.
        val view = CalendarView(context()).also { calendarView ->
            calendarView.createCalendar(
                ticketCalendarData = TicketCalendarResponse(
                    date.startDate,
                    date.endDate,
                    emptyList(),
                    emptyList(),
                    noteList.noteList
                ),
                isAllowOverDisableDate = false,
                tapMode = TapMode.SINGLE,
                isAllowSameDayRange = false,
                dateCountDisplayMode = DateCountDisplayMode.DAY,
                buttonDisplayMode = ButtonDisplayMode.TOUR_GROUP
            )
            calendarView.bar.also { colaToolBar ->
                colaToolBar.setMode(Mode.CALENDAR)
                colaToolBar.setCenterTitle(colaToolBar.context.getString(R.string.select_date))
                colaToolBar.setCalendarListener(object : ColaToolBar.CalendarListener {
                    // Cancel does nothing; close only dismisses the sheet and keeps any earlier
                    // date.
                    override fun cancelClick() {}

                    override fun closeClick() {
                        calendarBottomSheetDialog.dismiss()
                    }
                })
            }
            calendarView.setNoteList(noteList)
            // A confirmed pick comes back through confirmSelected.
            calendarView.listener = this
        }
        calendarView = view
        calendarBottomSheetDialog.setContentView(view)
        if (selectedDate.isNotEmpty()) {
            // Reopening after a date has been chosen marks that date again; it is parsed with the
            // same pattern used to format it.
            view.setSelectedAndBindView(DateFormat.parseStringToDate(selectedDate, DATE_PATTERN), null)
        }
        calendarBottomSheetDialog.show()
    }

    override fun confirmSelected(startDate: Date, endDate: Date?) {
        // endDate is not used, because the calendar runs in single-tap mode.
        val date = DateFormat.formatDateToString(startDate, DATE_PATTERN)
        calendarBottomSheetDialog.dismiss()
        selectedDate = date
        viewBinding.dateDropDownView.setText(date)
        // "Next" stays off while the new date is being priced, until onBindDateCanSelected turns
        // it on.
        viewBinding.priceBar.setConfirmButtonEnable(false)
        presenter.getPriceByDate(getPriceByDateRequest(date), false)
    }

    override fun onBindPriceByDate(response: TripDomesticOrderSelectDatePriceDetailResponse) {
        val detail = response.priceDetail
        viewBinding.priceBar.setPrice(detail.showPrice)
        // Old rows are cleared so that a new date replaces the earlier breakdown instead of adding
        // to it.
        viewBinding.priceDetailList.removeAllViews()
        detail.priceList.forEach { price ->
            ItemTourGroupPriceDetailBinding.inflate(layoutInflater, viewBinding.priceDetailList, true).apply {
                // Each row shows only the type and the price; the count, total and pax fields of
                // the shared row layout are hidden.
                roomType.text = price.type
                this.price.text = price.price
                count.setIsShow(false)
                itemTotalPrice.setIsShow(false)
                paxDetail.setIsShow(false)
            }
        }
        // The detail toggle is offered only when there are rows to show.
        viewBinding.priceBar.setPriceDetailViewIsShow(detail.priceList.isNotEmpty())
        // The listener is installed again on every pricing, and each tap flips the panel.
        viewBinding.priceBar.setPriceDetailLayoutListener { showPriceDetail(!isPriceDetailShown) }
    }

    private fun showPriceDetail(isShow: Boolean) {
        isPriceDetailShown = isShow
        // The panel and its dimmed background always change together; a tap on the background
        // closes the panel.
        viewBinding.priceDetailLayout.setIsShow(isShow)
        viewBinding.priceDetailBackground.setIsShow(isShow)
        if (isShow) {
            viewBinding.priceBar.setPriceDetailIconPullDown()
            // The panel starts fully transparent, and the runnable is posted to the view's message
            // queue so it runs after this visibility change.
            viewBinding.priceDetailLayout.alpha = 0f
            viewBinding.priceDetailLayout.post(
                PriceDetailLayoutPreDrawRunnable(viewBinding.priceDetailLayout, viewBinding.priceDetailLayout)
            )
        } else {
            viewBinding.priceBar.setPriceDetailIconPullUp()
        }
    }

    override fun onBindDateCanSelected() {
        viewBinding.priceBar.setConfirmButtonEnable(true)
    }

    override fun onDateSoldOut(noteList: MpPredictedFareResponse?, soldOutNote: String) {
        // "Next" stays off for this date: the member is told why, and the calendar marks the date
        // as sold out.
        noteList?.let { calendarView?.setNoteList(it) }
        // "Next" is also forced off here, in case a date that was enabled earlier is now reported
        // as sold out.
        viewBinding.priceBar.setConfirmButtonEnable(false)
        showToast(soldOutNote)
    }

    override fun updatePriceNote(priceNote: String) {
        viewBinding.priceNote.text = priceNote
        // The note line is hidden when the text is empty.
        viewBinding.priceNote.setIsShow(priceNote.isNotEmpty())
    }

    private fun goToItinerary() {
        val response = response ?: return
        // Without a date there is nothing to carry forward, so the tap does nothing.
        if (selectedDate.isEmpty()) return
        // The picked options become hotel entries for the itinerary page; an empty list is passed
        // on as null.
        val hotelList = getSelectedTourOptions()
            .map {
                TripDomesticOrderSelectHotelInfo(
                    optionText = it.value,
                    dayNo = it.dayNo,
                    hotelType = it.hotelType,
                    hotelNo = it.hotelNo,
                    dataNo = it.dataNo,
                    hotelGrade = it.hotelGrade
                )
            }
        startActivity(
            TripDomesticOrderSelectItineraryActivity.getIntent(
                context(),
                response.tourNo,
                selectedDate,
                response.departurePlace.selectedValue,
                hotelList.ifEmpty { null }
            )
        )
    }
}
