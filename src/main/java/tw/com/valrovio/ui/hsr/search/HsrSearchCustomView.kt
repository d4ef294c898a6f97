/*
 * Runs a rail ticket search form. The caller supplies station, fare and date-range data through
 * setSearchData. The user then picks round-trip or one-way mode, stations, dates, ticket counts
 * and a service class, and the form reports back through HsrSearchCustomViewListener. The mode
 * lives in searchMode and oneWayDirection, and the chosen dates and times live in four string
 * fields that both the price request and the search request read. Every change from a spinner, the
 * class selector, the ticket sheet or the calendar ends in updateFare, which asks the listener for
 * a price only when allFieldIsOK passes and otherwise blanks the price labels.
 */
package tw.com.valrovio.ui.hsr.search

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrSearchLocation
import tw.com.valrovio.api.request.hsr.HsrSearchPriceRequest
import tw.com.valrovio.api.request.hsr.SearchDetail
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.hsr.HsrSearchData
import tw.com.valrovio.api.response.hsr.HsrTicket
import tw.com.valrovio.api.response.hsr.HsrTicketNos
import tw.com.valrovio.api.response.hsr.HsrTrainDetail
import tw.com.valrovio.api.response.hsr.HsrTrainPrice
import tw.com.valrovio.databinding.CustomViewHsrSearchBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.invisible
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.parseDateWithSlash
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.ListItemSelect
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode

/**
 * Registers itself as the listener for its own ticket sheet, station spinners, class selector and
 * calendar, so every child callback comes back into this class and most of them end in updateFare.
 */
class HsrSearchCustomView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs),
    HsrTicketBottomSheet.BottomSheetListener,
    HsrCitySpinnerCustomView.HsrCitySpinnerListener,
    ListItemSelect.ListItemSelectListener,
    CalendarView.HsrCalendarViewListener {

    /**
     * Host callbacks: a price request whenever every field is filled, the full search on a valid
     * search tap, and onSelectionUnfinished when a search tap finds a field missing.
     */
    interface HsrSearchCustomViewListener {
        fun onUpdatePrice(hsrSearchPriceRequest: HsrSearchPriceRequest)
        fun onSearchTrainClick(
            source: String,
            searchData: HsrSearchData,
            searchDetail: SearchDetail,
            sequentialSearch: String
        )

        fun onSelectionUnfinished()
    }

    /**
     * Inflates the layout into this LinearLayout and binds it in one step, so the child views
     * exist before the init block wires them.
     */
    private val binding: CustomViewHsrSearchBinding =
        CustomViewHsrSearchBinding.bind(inflate(context, R.layout.custom_view_hsr_search, this))

    /**
     * Assigned by setListener. Reading it before then throws, which happens as soon as updateFare
     * or the search button finds all fields valid.
     */
    private lateinit var listener: HsrSearchCustomViewListener

    /**
     * Holds the last ticket dialog so that a tap while it is showing does not stack a second one;
     * when it is not showing, a new dialog replaces it.
     */
    private var hsrTicketBottomSheet: BottomSheetDialog? = null
    /**
     * Rebuilt by createCalendarView on each opening; closeCalendarView reads it, so closing is
     * only valid after at least one calendar has been created.
     */
    private lateinit var calendarView: CalendarView
    /**
     * Created on first use and reused for every opening; only its content view changes.
     */
    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context, R.style.CalendarBottomSheetDialogTheme)
    }

    /**
     * Non-null after setSearchData; the search button passes it back unchanged with the search
     * request.
     */
    private var searchData: HsrSearchData? = null
    /**
     * Entries are changed in place: ticketValue holds the count the user chose, and
     * getTicketNosList and allFieldIsOK read it from here.
     */
    private var hsrSearchFareDataList: List<HsrTicket> = emptyList()
    /**
     * One entry per journey type. getTrainDetail and updateCityList pick the entry whose
     * journeyType equals getType(searchMode), and throw if none matches.
     */
    private var hsrTrainDetailList: List<HsrTrainDetail> = emptyList()

    /**
     * Round trip until init or setSearchDetail changes it.
     */
    private var searchMode = HsrSearchMode.ROUND
    /**
     * Only read in ONE_WAY mode, where it decides which train detail, city lists and journey type
     * text getType selects.
     */
    private var oneWayDirection = HsrOneWayDirection.GO
    /**
     * When true, a second departure and destination pair is sent as a second HsrSearchLocation,
     * and allFieldIsOK also checks it.
     */
    private var differentLocationIsClicked = false
    /**
     * Tells confirmSelected and prepareCalendarView whether the calendar serves the start slot
     * (true) or the end slot (false); the slot click handlers set it just before opening the
     * calendar.
     */
    private var isGoDirection = false

    /**
     * An empty string means not chosen, and isTimeOk needs all four non-empty. Dates are stored in
     * the yyyy/MM/dd form from transferDateToStringType, and times as the label picked in the
     * calendar.
     */
    private var startTime: String? = null
    private var startDate: String? = null
    private var endTime: String? = null
    private var endDate: String? = null

    /**
     * Non-null after setSearchData; it is sent back unchanged in both the price and the search
     * requests.
     */
    private var source: String? = null

    /**
     * A station change may complete or change the request, so the price is recomputed.
     */
    override fun onSpinnerSelect() {
        updateFare()
    }

    /**
     * The service class is part of the price request, so a new selection recomputes the price.
     */
    override fun onCarTypeClick() {
        updateFare()
    }

    init {
        // Switching tabs repaints the toggles, then calls init, which clears ticket counts, dates
        // and the second location.
        binding.round.setOnClickListener {
            updateViewFromMode(HsrSearchMode.ROUND, false)
            init(HsrSearchMode.ROUND)
        }
        binding.oneWay.setOnClickListener {
            // Passing true makes updateViewFromMode swap the whole panel to the one-way layout;
            // the direction buttons below pass false, so only the direction pair is repainted.
            updateViewFromMode(HsrSearchMode.ONE_WAY, true)
            init(HsrSearchMode.ONE_WAY)
        }
        binding.oneWayGoTrip.setOnClickListener {
            // The direction must be set before init, because init uses getType, which reads
            // oneWayDirection to pick the train detail and city lists.
            oneWayDirection = HsrOneWayDirection.GO
            updateViewFromMode(HsrSearchMode.ONE_WAY, false)
            init(HsrSearchMode.ONE_WAY)
        }
        binding.oneWayBackTrip.setOnClickListener {
            oneWayDirection = HsrOneWayDirection.BACK
            updateViewFromMode(HsrSearchMode.ONE_WAY, false)
            init(HsrSearchMode.ONE_WAY)
        }
        binding.departureSpinner.setListener(this)
        binding.destinationSpinner.setListener(this)
        binding.secondDepartureSpinner.setListener(this)
        binding.secondDestinationSpinner.setListener(this)
        // isClick drops a second tap within 200 ms, so a fast double tap cannot switch the second
        // location on and straight back off.
        binding.differentLocationClickLayout.setOnClickListener {
            if (isClick()) {
                differentLocationIsClicked = !differentLocationIsClicked
                updateDifferentLocationView(differentLocationIsClicked)
                updateFare()
            }
        }
    }

    /**
     * Applies the counts from the ticket sheet. numberList is read by position, so it needs at
     * least as many entries as hsrSearchFareDataList, in the same order. For example, counts [2,
     * 1] over tickets named A and B set ticketValue to 2 and 1 and show "2A 1B ".
     */
    override fun onBottomSheetConfirmClick(numberList: List<Int>) {
        // Non-null here, because this callback only comes from a sheet that
        // createHsrSearchBottomSheet placed in this dialog.
        hsrTicketBottomSheet!!.dismiss()
        var ticketCountText = ""
        hsrSearchFareDataList.forEachIndexed { index, t ->
            t.ticketValue = numberList[index]
            ticketCountText += "${t.ticketValue}${t.ticketName} "
        }
        binding.ticketCount.text = ticketCountText

        updateFare()
    }

    /**
     * Calendar callback. The date is stored in the short yyyy/MM/dd form and shown with a weekday
     * label. The slot it fills is chosen by isGoDirection, which the handler that opened the
     * calendar set.
     */
    override fun confirmSelected(date: Date, isStart: Boolean, time: String) {
        closeCalendarView()
        // The date is non-null, so both formatters return a string and the !! assertions hold.
        val dateString = transferDateToStringType(date)!!
        val dateDisplayString = transferDateToString(date)!!
        saveTime(searchMode, isGoDirection, time, dateString)
        showSelectTime(searchMode, isGoDirection, time, dateDisplayString)
        updateFare()
    }

    /**
     * Entry point: stores the data, fills the class selector and the ticket text, then resets the
     * form to round-trip mode through init. It must run before user input, because init looks up
     * the round-trip train detail and first throws NoSuchElementException if none exists.
     */
    fun setSearchData(searchData: HsrSearchData, source: String) {
        this.hsrTrainDetailList = searchData.trainDetail
        this.hsrSearchFareDataList = searchData.ticketList
        this.searchData = searchData
        this.source = source

        binding.carTypeItemView.apply {
            setList(
                searchData.serviceClassList,
                Color.parseColor("#b4b4b4"),
                R.drawable.bg_f2f2f2_radius_16dp,
                Color.parseColor("#ffffff"),
                R.drawable.bg_b856d3_radius_16dp
            )
            // The class selector reports back through onCarTypeClick.
            setListener(this@HsrSearchCustomView)
        }

        // Shows the counts as supplied; init, called next, replaces this text with zero counts.
        setTicketCountTitle(hsrSearchFareDataList)

        // Sets up the default round-trip mode, its city lists and its click handlers.
        init(HsrSearchMode.ROUND)
    }

    fun setListener(listener: HsrSearchCustomViewListener) {
        this.listener = listener
    }

    /**
     * A null price shows the checking-price text as the special price and blanks the original
     * price. The strike-through flag is ORed into the original price's paint, so repeated calls
     * leave it set.
     */
    fun setPrice(priceType: HsrTrainPrice?) {
        val defaultPrice = context.getString(R.string.checking_price)
        var originalPriceString = ""
        var specialPriceString = defaultPrice
        if (priceType != null) {
            originalPriceString = priceType.originalPrice
            specialPriceString = priceType.specialPrice
        }
        binding.originalPrice.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = originalPriceString
        }
        binding.specialPrice.text = specialPriceString
    }

    /**
     * Writes the same message into both price labels; a later setPrice call or an incomplete form
     * in updateFare replaces it.
     */
    fun setPriceErrorMessage(errorMessages: String) {
        binding.originalPrice.text = errorMessages
        binding.specialPrice.text = errorMessages
    }

    /**
     * Replaces the search button's click handler. init and setSearchDetail call it, so the
     * captured sequentialSearch value follows the latest mode. In round-trip mode the value sent
     * is ROUND_OF_FIRST_SEARCH whatever was passed in.
     */
    fun setSearchButtonFunction(sequentialSearch: String) {
        binding.search.setOnClickListener {
            var sequentialSearchString = sequentialSearch
            // Stations, class and dates are read at click time, not when the handler is installed.
            val departure = binding.departureSpinner.getSelectedStation()
            val destination = binding.destinationSpinner.getSelectedStation()

            val carType = binding.carTypeItemView.getCarType()

            // With the second location on, the list holds two legs in the same order that
            // allFieldIsOK checks them.
            val searchLocationList = if (differentLocationIsClicked) {
                val secondDeparture = binding.secondDepartureSpinner.getSelectedStation()
                val secondDestination = binding.secondDestinationSpinner.getSelectedStation()
                listOf(
                    HsrSearchLocation(departure, destination),
                    HsrSearchLocation(secondDeparture, secondDestination)
                )
            } else {
                listOf(HsrSearchLocation(departure, destination))
            }

            if (searchMode == HsrSearchMode.ROUND) {
                sequentialSearchString = ROUND_OF_FIRST_SEARCH
            }

            val searchDetail = SearchDetail(
                getType(searchMode),
                searchLocationList,
                startDate,
                startTime,
                endDate,
                endTime,
                getTicketNosList(),
                carType
            )

            // Uses the same rules as updateFare. source and searchData are non-null once
            // setSearchData has run.
            val allFieldIsOK = allFieldIsOK(carType)
            if (allFieldIsOK) {
                listener.onSearchTrainClick(source!!, searchData!!, searchDetail, sequentialSearchString)
            } else {
                listener.onSelectionUnfinished()
            }
        }
    }

    /**
     * Restores an earlier search into the form. The journeyType text picks the mode, and a value
     * matching none of the three branches leaves mode, dates and click handlers unchanged. Unlike
     * init, it does not zero the ticket counts first, and it re-registers the search button with
     * the given sequentialSearch.
     */
    fun setSearchDetail(searchDetail: SearchDetail, sequentialSearch: String) {
        // The three literal labels have to equal the journeyType values received. The one-way
        // branches set oneWayDirection before updateCityList, so the city lists of that direction
        // load.
        when (searchDetail.journeyType) {
            "去程" -> {
                searchMode = HsrSearchMode.ONE_WAY
                oneWayDirection = HsrOneWayDirection.GO
                updateCityList(searchMode)
                updateViewFromMode(HsrSearchMode.ONE_WAY, true)

                binding.startTime.apply {
                    show()
                    text = "${searchDetail.startDate}\n${searchDetail.startTime}"
                }
                // In one-way mode the start and end fields hold the same date and time, so
                // isTimeOk passes after a single pick.
                startTime = searchDetail.startTime
                startDate = searchDetail.startDate
                endTime = searchDetail.startTime
                endDate = searchDetail.startDate
                isGoDirection = true

                // Replaces init's handler, which recomputed isGoDirection from init's own mode
                // argument, with one that opens the calendar using the current fields.
                binding.startTimeClickLayout.setOnClickListener {
                    showCalendarBottomSheetDialog(searchMode, isGoDirection)
                }
                binding.ticketClickLayout.setOnClickListener {
                    showHsrSearchTicketBottomSheet(searchMode)
                }
            }

            "回程" -> {
                searchMode = HsrSearchMode.ONE_WAY
                oneWayDirection = HsrOneWayDirection.BACK
                updateCityList(searchMode)
                updateViewFromMode(HsrSearchMode.ONE_WAY, true)

                binding.startTime.apply {
                    show()
                    text = "${searchDetail.endDate}\n${searchDetail.endTime}"
                }
                startTime = searchDetail.startTime
                startDate = searchDetail.startDate
                endTime = searchDetail.startTime
                endDate = searchDetail.startDate
                isGoDirection = false

                binding.startTimeClickLayout.setOnClickListener {
                    showCalendarBottomSheetDialog(searchMode, isGoDirection)
                }
                binding.ticketClickLayout.setOnClickListener {
                    showHsrSearchTicketBottomSheet(searchMode)
                }
            }

            "來回" -> {
                searchMode = HsrSearchMode.ROUND
                updateViewFromMode(HsrSearchMode.ROUND, false)

                binding.startTime.apply {
                    show()
                    text = "${searchDetail.startDate}\n${searchDetail.startTime}"
                }
                binding.endTime.apply {
                    show()
                    text = "${searchDetail.endDate}\n${searchDetail.endTime}"
                }
                startTime = searchDetail.startTime
                startDate = searchDetail.startDate
                endTime = searchDetail.endTime
                endDate = searchDetail.endDate
            }
        }
        // Two locations mean the second-location option was used, so its pair is restored into the
        // second spinners; any other size turns the option off.
        if (searchDetail.searchLocationList.size == 2) {
            differentLocationIsClicked = true
            updateDifferentLocationView(true)
            binding.secondDepartureSpinner.setSelectedCity(searchDetail.searchLocationList[1].departureStation)
            binding.secondDestinationSpinner.setSelectedCity(searchDetail.searchLocationList[1].destinationStation)
        } else {
            differentLocationIsClicked = false
            updateDifferentLocationView(false)
        }
        // Index 0 is read without a size check, so the list must hold at least one location.
        binding.departureSpinner.setSelectedCity(searchDetail.searchLocationList[0].departureStation)
        binding.destinationSpinner.setSelectedCity(searchDetail.searchLocationList[0].destinationStation)
        // The saved dates are already shown, so both hints are hidden.
        binding.startTimeHint.gone()
        binding.endTimeHint.gone()

        // Builds the count text in ticketNosList order. first throws if a key has no ticket in
        // hsrSearchFareDataList. For example, entries (k2, 1) and (k1, 3), where k1 is named A and
        // k2 is named B, give "1B 3A ".
        var ticketCountText = ""
        for (ticketNos in searchDetail.ticketNosList) {
            val fareData = hsrSearchFareDataList.first { it.ticketKey == ticketNos.key }
            ticketCountText += "${ticketNos.value}${fareData.ticketName} "
        }
        // Copies each restored count into the matching ticket so getTicketNosList and allFieldIsOK
        // see it; tickets absent from ticketNosList keep their previous value.
        hsrSearchFareDataList.forEach { t ->
            searchDetail.ticketNosList.forEach { q ->
                if (t.ticketKey == q.key) {
                    t.ticketValue = q.value
                }
            }
        }
        binding.ticketCount.text = ticketCountText
        // Selects the service class by key; the search button reads it back through getCarType.
        binding.carTypeItemView.setSelectedItem(searchDetail.serviceClassKey)
        setSearchButtonFunction(sequentialSearch)
    }

    /**
     * Builds a yyyy/MM/dd string from three separately formatted fields; months and days below 10
     * get a leading zero, so a month of 3 and a day of 5 give ".../03/05". parseDateWithSlash
     * later reads this form back in createCalendarView.
     */
    private fun transferDateToStringType(date: Date?): String? {
        if (date == null) {
            return null
        }
        val yearInt = SimpleDateFormat("yyyy", Locale.TAIWAN).format(date).toInt()
        val monthInt = SimpleDateFormat("MM", Locale.TAIWAN).format(date).toInt()
        val dayInt = SimpleDateFormat("dd", Locale.TAIWAN).format(date).toInt()
        return "$yearInt/${if (monthInt > 9) monthInt.toString() else "0$monthInt"}/${if (dayInt > 9) dayInt.toString() else "0$dayInt"}"
    }

    /**
     * Same date part as transferDateToStringType, followed by a weekday label. The EEEE pattern in
     * the Taiwan locale yields the full weekday name, and each of the seven names in the when maps
     * to a bracketed string resource. A name that matches none leaves the label empty, and the
     * result then ends with a space.
     */
    private fun transferDateToString(date: Date?): String? {
        if (date == null) {
            return null
        }

        val yearInt = SimpleDateFormat("yyyy", Locale.TAIWAN).format(date).toInt()
        val monthInt = SimpleDateFormat("MM", Locale.TAIWAN).format(date).toInt()
        val dayInt = SimpleDateFormat("dd", Locale.TAIWAN).format(date).toInt()
        val month = if (monthInt > 9) monthInt.toString() else "0$monthInt"
        val day = if (dayInt > 9) dayInt.toString() else "0$dayInt"
        var dayOfWeek = ""
        when (SimpleDateFormat("EEEE", Locale.TAIWAN).format(date)) {
            "星期一" -> {
                dayOfWeek = context.getString(R.string.monday_with_brackets)
            }
            "星期二" -> {
                dayOfWeek = context.getString(R.string.tuesday_with_brackets)
            }
            "星期三" -> {
                dayOfWeek = context.getString(R.string.wednesday_with_brackets)
            }
            "星期四" -> {
                dayOfWeek = context.getString(R.string.thursday_with_brackets)
            }
            "星期五" -> {
                dayOfWeek = context.getString(R.string.friday_with_brackets)
            }
            "星期六" -> {
                dayOfWeek = context.getString(R.string.saturday_with_brackets)
            }
            "星期日" -> {
                dayOfWeek = context.getString(R.string.sunday_with_brackets)
            }
        }
        return "$yearInt/$month/$day $dayOfWeek"
    }

    /**
     * Resets the form for a mode: reloads the city lists, zeros the ticket counts, clears all four
     * date and time fields, re-registers the search and slot click handlers and turns the second
     * location off. updateFare runs before the fields are cleared, but the zeroed counts already
     * make allFieldIsOK false, so it only blanks the price labels.
     */
    private fun init(searchMode: HsrSearchMode) {
        this.searchMode = searchMode

        updateCityList(searchMode)
        clearTicketType()
        updateFare()

        // The mode chooses the sequential-search code given to the search button:
        // ROUND_OF_FIRST_SEARCH for round trips, ONE_WAY_OF_SEARCH for either one-way direction.
        val sequentialSearch = if (searchMode == HsrSearchMode.ROUND) {
            startTime = ""
            startDate = ""
            endTime = ""
            endDate = ""
            ROUND_OF_FIRST_SEARCH
        } else {
            when (oneWayDirection) {
                HsrOneWayDirection.GO -> {
                    startTime = ""
                    startDate = ""
                    endTime = ""
                    endDate = ""
                }
                HsrOneWayDirection.BACK -> {
                    startTime = ""
                    startDate = ""
                    endTime = ""
                    endDate = ""
                }
            }

            // Blanks the shown start time and resets the hints, because the one-way layout only
            // uses the start slot.
            clearOneWayTime()
            ONE_WAY_OF_SEARCH
        }
        setSearchButtonFunction(sequentialSearch)

        // The start slot counts as the go direction for round trips and for one-way GO. For
        // one-way BACK it opens the calendar with the end-date range, time list and saved end
        // values of the train detail.
        binding.startTimeClickLayout.setOnClickListener {
            isGoDirection = searchMode == HsrSearchMode.ROUND
                    || oneWayDirection == HsrOneWayDirection.GO
            showCalendarBottomSheetDialog(searchMode, isGoDirection)
        }
        // Only round trips have an end slot, so in one-way mode this tap does nothing.
        binding.endTimeClickLayout.setOnClickListener {
            if (searchMode == HsrSearchMode.ROUND) {
                isGoDirection = false
                showCalendarBottomSheetDialog(searchMode, isGoDirection)
            }
        }
        binding.ticketClickLayout.setOnClickListener {
            showHsrSearchTicketBottomSheet(searchMode)
        }
        // Each mode change starts with a single location; updateFare already ran above with the
        // previous setting.
        differentLocationIsClicked = false
        updateDifferentLocationView(false)
    }

    /**
     * Shows the second leg's rows and the checked icon when the option is on; otherwise hides them
     * and shows the exchange image again.
     */
    private fun updateDifferentLocationView(differentLocationIsClicked: Boolean) {
        if (differentLocationIsClicked) {
            binding.exchangeImageLayout.gone()
            binding.firstDriveImageLayout.show()
            binding.secondDriveLayout.show()
            binding.differentLocationImage.setImageResource(R.drawable.vc_hsr_search_check)
            binding.differentLocationText.setTextColor(Color.parseColor("#b856d3"))
        } else {
            binding.exchangeImageLayout.show()
            binding.firstDriveImageLayout.gone()
            binding.secondDriveLayout.gone()
            binding.differentLocationImage.setImageResource(R.drawable.vc_hsr_search_check_off)
            binding.differentLocationText.setTextColor(Color.parseColor("#b4b4b4"))
        }
    }

    /**
     * Builds one passenger limit entry per journey type from the train details, then opens the
     * ticket sheet unless one is already showing.
     */
    private fun showHsrSearchTicketBottomSheet(searchMode: HsrSearchMode) {
        val hsrFareLimitNosList = mutableListOf<HsrFareLimitNosType>()
        for (item in hsrTrainDetailList) {
            hsrFareLimitNosList.add(HsrFareLimitNosType(item.journeyType, item.paxCount))
        }

        if (hsrTicketBottomSheet == null) {
            createHsrSearchBottomSheet(hsrFareLimitNosList, searchMode)
        } else {
            if (!hsrTicketBottomSheet!!.isShowing) {
                createHsrSearchBottomSheet(hsrFareLimitNosList, searchMode)
            }
        }
    }

    /**
     * Creates a new sheet and dialog each time, seeded with the current ticket list, limits, mode
     * and direction. The sheet reports back through onBottomSheetConfirmClick.
     */
    private fun createHsrSearchBottomSheet(
        hsrFareLimitNosList: MutableList<HsrFareLimitNosType>,
        searchMode: HsrSearchMode
    ) {
        val bottomSheet = HsrTicketBottomSheet(context)
        bottomSheet.setTicketTypeList(hsrSearchFareDataList, hsrFareLimitNosList, searchMode, oneWayDirection)
        bottomSheet.setListener(this)
        hsrTicketBottomSheet =
            BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme)
        hsrTicketBottomSheet!!.setContentView(bottomSheet)
        hsrTicketBottomSheet!!.show()
    }

    /**
     * Repaints the toggles and the slot visibility only; field values are left to init and
     * setSearchDetail. For ROUND it also clears both shown dates. For ONE_WAY, isClickOneWay true
     * switches the panel from the round-trip layout, while false only repaints the direction pair.
     */
    private fun updateViewFromMode(searchMode: HsrSearchMode, isClickOneWay: Boolean) {
        when (searchMode) {
            HsrSearchMode.ROUND -> {
                binding.apply {
                    round.setBackgroundResource(R.drawable.bg_b856d3_radius_16dp)
                    round.setTextColor(Color.parseColor("#ffffff"))
                    oneWay.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
                    oneWay.setTextColor(Color.parseColor("#b4b4b4"))
                    binding.oneWayTimeLayout.invisible()
                    binding.endTime.show()
                    endTime.text = ""
                    startTime.text = ""
                    binding.startTimeHint.show()
                    binding.endTimeClickLayout.show()
                    binding.endTimeHint.show()
                    binding.exchangeImage.show()
                    binding.oneWayImage.invisible()
                    binding.startTimeClickLayout.show()
                    binding.differentLocationClickLayout.show()
                }
            }
            HsrSearchMode.ONE_WAY -> {
                if (isClickOneWay) {
                    binding.apply {
                        oneWay.setBackgroundResource(R.drawable.bg_b856d3_radius_16dp)
                        oneWay.setTextColor(Color.parseColor("#ffffff"))
                        round.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
                        round.setTextColor(Color.parseColor("#b4b4b4"))
                        startTime.text = ""
                        binding.startTimeHint.show()
                        binding.endTime.invisible()
                        binding.endTimeHint.invisible()
                        binding.endTimeClickLayout.invisible()
                        binding.oneWayTimeLayout.show()
                        binding.exchangeImage.invisible()
                        binding.oneWayImage.show()
                        // The second-location option is hidden in one-way mode; init also sets it
                        // off.
                        binding.differentLocationClickLayout.invisible()
                        binding.firstDriveImageLayout.gone()
                        binding.secondDriveLayout.gone()
                    }
                }

                when (oneWayDirection) {
                    HsrOneWayDirection.GO -> {
                        binding.apply {
                            oneWayGoTrip.setBackgroundResource(R.drawable.bg_b856d3_radius_16dp)
                            oneWayGoTrip.setTextColor(Color.parseColor("#ffffff"))
                            oneWayBackTrip.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
                            oneWayBackTrip.setTextColor(Color.parseColor("#b4b4b4"))
                        }
                    }
                    HsrOneWayDirection.BACK -> {
                        binding.apply {
                            oneWayBackTrip.setBackgroundResource(R.drawable.bg_b856d3_radius_16dp)
                            oneWayBackTrip.setTextColor(Color.parseColor("#ffffff"))
                            oneWayGoTrip.setBackgroundResource(R.drawable.bg_f2f2f2_radius_16dp)
                            oneWayGoTrip.setTextColor(Color.parseColor("#b4b4b4"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early while a calendar is showing, so a second tap cannot build a second
     * CalendarView into the open dialog.
     */
    private fun showCalendarBottomSheetDialog(searchMode: HsrSearchMode, isGoDirection: Boolean) {
        if (calendarBottomSheetDialog.isShowing) {
            return
        }
        prepareCalendarView(searchMode, isGoDirection)
    }

    /**
     * Each time list starts with a placeholder entry followed by the slots from the train detail.
     * The go direction uses the start-date range, start times and saved start values; otherwise
     * the end ones are used, so reopening shows the earlier choice.
     */
    private fun prepareCalendarView(searchMode: HsrSearchMode, isGoDirection: Boolean) {
        val trainDetail = getTrainDetail(searchMode)
        val startTimeList = mutableListOf(context.getString(R.string.please_select_a_time_period))
        val endTimeList = mutableListOf(context.getString(R.string.please_select_a_time_period))
        trainDetail.startTimeList.forEach {
            startTimeList.add(it)
        }
        trainDetail.endTimeList.forEach {
            endTimeList.add(it)
        }
        val minDate1 = trainDetail.startDate.minDate
        val maxDate1 = trainDetail.startDate.maxDate
        val minDate2 = trainDetail.endDate.minDate
        val maxDate2 = trainDetail.endDate.maxDate
        if (isGoDirection) {
            showCalendarView(minDate1, maxDate1, startDate, startTimeList, startTime)
        } else {
            showCalendarView(minDate2, maxDate2, endDate, endTimeList, endTime)
        }
    }

    /**
     * Builds a new CalendarView and swaps it into the shared dialog before showing it.
     */
    private fun showCalendarView(
        startDate: String,
        endDate: String,
        selectDateString: String?,
        timeList: List<String>,
        selectedTime: String?
    ) {
        createCalendarView(startDate, endDate, selectDateString, timeList, selectedTime)
        calendarBottomSheetDialog.setContentView(calendarView)
        calendarBottomSheetDialog.show()
    }

    /**
     * A fresh CalendarView is built for each opening, limited to the given date range, with empty
     * lists for the other three TicketCalendarResponse fields. This class receives its picks
     * through hsrListener in confirmSelected.
     */
    private fun createCalendarView(
        startDate: String,
        endDate: String,
        selectedDate: String?,
        timeList: List<String>,
        selectedTime: String?
    ) {
        calendarView = CalendarView(context)
        calendarView.hsrListener = this
        calendarView.createCalendar(
            TicketCalendarResponse(
                startDate,
                endDate,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            false,
            TapMode.SINGLE,
            false,
            DateCountDisplayMode.DAY,
            ButtonDisplayMode.HSR,
            timeList, selectedTime
        )
        calendarView.bar.apply {
            setMode(Mode.CALENDAR)
            setCenterTitle(context.getString(R.string.select_date))
            // The close button dismisses the dialog; the cancel action does nothing here.
            setCalendarListener(object : ColaToolBar.CalendarListener {
                override fun closeClick() {
                    closeCalendarView()
                }

                override fun cancelClick() {}
            })
        }

        // A saved date in yyyy/MM/dd form is parsed and preselected; a null or empty one leaves
        // the calendar without a selection.
        if (selectedDate.isNotNullAndNotEmpty()) {
            calendarView.setProgressBarBackgroundTransparent()
            val date = selectedDate!!.parseDateWithSlash()
            calendarView.setSelectedAndBindView(date, null)
        }
    }

    /**
     * Dismisses the shared dialog and empties the current CalendarView; the next opening builds a
     * new one.
     */
    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
        calendarView.removeAllViews()
    }

    /**
     * Both station lists come from the train detail of the current journey type. The second pair
     * is filled crosswise: the second departure spinner gets the destination cities and the second
     * destination spinner gets the departure cities.
     */
    private fun updateCityList(searchMode: HsrSearchMode) {
        val departureCityList = hsrTrainDetailList.first { it.journeyType == getType(searchMode) }.departureCityList
        val destinationCityList = hsrTrainDetailList.first { it.journeyType == getType(searchMode) }.destinationCityList
        binding.departureSpinner.setItem(departureCityList)
        binding.destinationSpinner.setItem(destinationCityList)
        binding.secondDepartureSpinner.setItem(destinationCityList)
        binding.secondDestinationSpinner.setItem(departureCityList)
    }

    /**
     * Zeroing every count makes allFieldIsOK false until the user picks tickets again.
     */
    private fun clearTicketType() {
        for (item in hsrSearchFareDataList) {
            item.ticketValue = 0
        }
        updateTicketTypeText()
    }

    /**
     * Builds the same SearchDetail the search button would send and asks the listener for a price.
     * The journey type comes from the train detail, which matches getType(searchMode). When any
     * field is missing, it only clears both price labels and makes no request.
     */
    private fun updateFare() {

        val departure = binding.departureSpinner.getSelectedStation()
        val destination = binding.destinationSpinner.getSelectedStation()

        val departure2 = binding.secondDepartureSpinner.getSelectedStation()
        val destination2 = binding.secondDestinationSpinner.getSelectedStation()

        val carType = binding.carTypeItemView.getCarType()

        val type = getTrainDetail(searchMode).journeyType
        val searchDetail = SearchDetail(
            type,
            if (differentLocationIsClicked)
                listOf(HsrSearchLocation(departure, destination), HsrSearchLocation(departure2, destination2))
            else
                listOf(HsrSearchLocation(departure, destination)),
            startDate, startTime, endDate, endTime,
            getTicketNosList(),
            carType
        )

        val allFieldIsOK = allFieldIsOK(carType)
        if (allFieldIsOK) {
            listener.onUpdatePrice(
                HsrSearchPriceRequest(
                    source!!,
                    searchDetail
                )
            )
        } else {
            binding.originalPrice.text = ""
            binding.specialPrice.text = ""
        }
    }

    /**
     * Writes a zero before each ticket name, so names A and B give "0A 0B ". It is only called
     * right after clearTicketType, where the zeros match the stored counts.
     */
    private fun updateTicketTypeText() {
        var string = ""
        for (item in hsrSearchFareDataList) {
            string = string + 0 + item.ticketName + " "
        }
        binding.ticketCount.text = string
    }

    /**
     * first throws NoSuchElementException if no train detail has the current journey type.
     */
    private fun getTrainDetail(searchMode: HsrSearchMode): HsrTrainDetail {
        return hsrTrainDetailList.first { it.journeyType == getType(searchMode) }
    }

    /**
     * The journey type text comes from string resources, so it must equal the journeyType values
     * in hsrTrainDetailList for the lookups above to find an entry.
     */
    private fun getType(searchMode: HsrSearchMode): String {
        return when (searchMode) {
            HsrSearchMode.ROUND -> {
                context.getString(R.string.back_and_forth)
            }
            HsrSearchMode.ONE_WAY -> {
                when (oneWayDirection) {
                    HsrOneWayDirection.GO -> {
                        context.getString(R.string.departure_way)
                    }
                    HsrOneWayDirection.BACK -> {
                        context.getString(R.string.return_trip)
                    }
                }
            }
        }
    }

    /**
     * All four must hold: at least one non-zero ticket count, all four date and time fields set, a
     * non-empty class key, and non-empty station values, four of them when the second location is
     * on. For example, one ticket, both stations, a class and both dates give true; setting every
     * count to zero alone makes it false.
     */
    private fun allFieldIsOK(carTypeKey: String): Boolean {
        val ticketCountNotZero =
            hsrSearchFareDataList.any { it.ticketValue != 0 }

        val departure = binding.departureSpinner.getSelectedStation()
        val destination = binding.destinationSpinner.getSelectedStation()

        val departure2 = binding.secondDepartureSpinner.getSelectedStation()
        val destination2 = binding.secondDestinationSpinner.getSelectedStation()

        val cityNotNull =
            if (differentLocationIsClicked)
                departure != "" && destination != "" && departure2 != "" && destination2 != ""
            else
                departure != "" && destination != ""

        return ticketCountNotZero && isTimeOk() && carTypeKey != "" && cityNotNull
    }

    /**
     * All four fields are required even in one-way mode; saveTime and setSearchDetail fill start
     * and end with the same values there, so one pick is enough.
     */
    private fun isTimeOk(): Boolean {
        return if (startTime.isNotNullAndNotEmpty() && startDate.isNotNullAndNotEmpty()
            && endTime.isNotNullAndNotEmpty() && endDate.isNotNullAndNotEmpty()
        ) true else false
    }

    /**
     * Only the start slot is visible in one-way mode, so its text is cleared and its hint shown,
     * while the end hint is hidden.
     */
    private fun clearOneWayTime() {
        binding.startTime.text = ""
        binding.startTimeHint.show()
        binding.endTimeHint.invisible()
    }

    /**
     * Round trips store the go pick in the start pair and the return pick in the end pair. One-way
     * picks go into both pairs, whichever the direction.
     */
    private fun saveTime(
        searchMode: HsrSearchMode,
        isGoDirection: Boolean,
        selectedTimeString: String,
        selectedDate: String
    ) {
        when (searchMode) {
            HsrSearchMode.ROUND -> {
                if (isGoDirection) {
                    startDate = selectedDate
                    startTime = selectedTimeString
                } else {
                    endDate = selectedDate
                    endTime = selectedTimeString
                }
            }
            HsrSearchMode.ONE_WAY -> {
                when (oneWayDirection) {
                    HsrOneWayDirection.GO -> {
                        startDate = selectedDate
                        startTime = selectedTimeString
                        endDate = selectedDate
                        endTime = selectedTimeString
                    }
                    HsrOneWayDirection.BACK -> {
                        startDate = selectedDate
                        startTime = selectedTimeString
                        endDate = selectedDate
                        endTime = selectedTimeString
                    }
                }
            }
        }
    }

    /**
     * Shows the date with its weekday and the time on two lines in the matching slot, and hides
     * that slot's hint; one-way always uses the start slot. Nothing is shown if either string is
     * empty.
     */
    private fun showSelectTime(
        searchMode: HsrSearchMode,
        isGoTrip: Boolean,
        selectTimeString: String,
        selectDateString: String
    ) {
        if (checkSelectedTimeIsOK(selectDateString, selectTimeString)) {
            when (searchMode) {
                HsrSearchMode.ROUND -> {
                    if (isGoTrip) {
                        binding.startTimeHint.invisible()
                        binding.startTime.text = "$selectDateString\n$selectTimeString"
                    } else {
                        binding.endTimeHint.invisible()
                        binding.endTime.text = "$selectDateString\n$selectTimeString"
                    }
                }
                HsrSearchMode.ONE_WAY -> {
                    binding.startTimeHint.invisible()
                    binding.startTime.text = "$selectDateString\n$selectTimeString"
                }
            }
        }
    }

    private fun checkSelectedTimeIsOK(selectDateString: String, selectTimeString: String): Boolean {
        return selectDateString != ""
                && selectTimeString != ""
    }

    /**
     * Formats the current counts, so counts 2 and 0 with names A and B give "2A 0B ".
     */
    private fun setTicketCountTitle(ticketList: List<HsrTicket>) {
        var ticketCountText = ""
        ticketList.forEach {
            ticketCountText += "${it.ticketValue}${it.ticketName} "
        }
        binding.ticketCount.text = ticketCountText
    }

    /**
     * Turns the current counts into key and value pairs in ticket-list order, zero counts
     * included.
     */
    private fun getTicketNosList(): List<HsrTicketNos> {
        return hsrSearchFareDataList.map { HsrTicketNos(key = it.ticketKey, value = it.ticketValue) }
    }

    /**
     * Set by isClick and reset by a callback posted to the looper of the thread that handled the
     * click.
     */
    private var clickBlocked = false

    // Ignores repeated clicks within 200 ms
    private fun isClick(): Boolean {
        if (clickBlocked) return false
        clickBlocked = true
        Handler().postDelayed({ clickBlocked = false }, 200)
        return true
    }

    /**
     * Sequential-search codes handed to onSearchTrainClick.
     */
    companion object {
        private const val ROUND_OF_FIRST_SEARCH = "1"
        private const val ROUND_OF_SECOND_SEARCH = "2"
        private const val ONE_WAY_OF_SEARCH = "3"
    }
}
