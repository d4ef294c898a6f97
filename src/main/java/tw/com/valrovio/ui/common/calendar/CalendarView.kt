/*
 * Hosts a month-grid date picker that lets the user choose one date or a start/end range, then
 * confirm it through a submit button. A createCalendar overload must run first, because it sets
 * the lateinit display, tap and button modes that nearly every other method reads. Date taps go
 * from the adapter to onClick, then to calendarManager.onDateClick. The manager reports back
 * through bindSelected, which rebinds the grid, the range labels, the submit button and the
 * listeners. The submit click is sent to listener or hsrListener depending on buttonDisplayMode,
 * and predicted-fare notes and room-type tabs are optional layers that callers add later.
 */
package tw.com.valrovio.ui.common.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.databinding.CustomViewCalendarBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.calendar.CalendarDate
import tw.com.valrovio.model.calendar.SelectedMode
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.hsr.search.HsrTimeSpinnerCustomView
import tw.com.valrovio.util.DateFormat
import java.util.Date

/**
 * Acts as the CalendarManager's callback and the CalendarAdapter's callback at once. Both receive
 * this view in init, so selection state lives in the manager and this class only renders what the
 * manager reports.
 */
class CalendarView : ConstraintLayout,
    CalendarManager.CalendarManagerListener,
    CalendarAdapter.CalendarAdapterListener {

    private lateinit var viewBinding: CustomViewCalendarBinding

    /**
     * Turns the ticket response into the list of calendar cells. It also keeps the note-free
     * variant that clearNoteList redisplays.
     */
    lateinit var calendarMaker: CalendarMaker
    lateinit var calendarManager: CalendarManager
    lateinit var adapter: CalendarAdapter
    /**
     * Shared by the adapter, the sticky header decoration and scrollToDate, so all three agree on
     * where each month's rows start.
     */
    private lateinit var groupMonth: GroupMonth

    /**
     * Must be set before the submit button is tapped in any mode other than HSR. The click handler
     * calls it without an initialization check.
     */
    lateinit var listener: CalendarViewListener
    lateinit var bar: ColaToolBar

    /**
     * dateCountDisplayMode, tapMode and buttonDisplayMode are assigned only by createCalendar.
     * Reading them before that call throws.
     */
    lateinit var dateCountDisplayMode: DateCountDisplayMode
    lateinit var tapMode: TapMode
    lateinit var buttonDisplayMode: ButtonDisplayMode

    /**
     * Optional. setDateSelectedListener checks isInitialized before calling it.
     */
    lateinit var dateSelectedListener: CalendarDateSelectedListener
    private var mpListener: MpCalendarViewListener? = null
    private lateinit var stickySectionDecoration: StickySectionDecoration
    /**
     * Set by setNoteList when at least one note is non-empty. displayPriceExplanationView reads it
     * to decide whether the price explanation appears.
     */
    private var hasPredictedFare = false

    /**
     * Assigned only by the overload of createCalendar that takes a time list. The HSR confirm path
     * indexes into it.
     */
    private lateinit var timeList: List<String>
    /**
     * Holds the spinner position last reported by onTimeSelect. The value -1 means no report yet,
     * and the submit handler treats both -1 and 0 as no ride time chosen.
     */
    private var selectedTimePosition = -1

    private var isDateClickable = true
    lateinit var hsrListener: HsrCalendarViewListener
    lateinit var roomTypeListener: RoomTypeListener


    interface CalendarViewListener {
        fun confirmSelected(startDate: Date, endDate: Date?)
    }

    interface HsrCalendarViewListener {
        fun confirmSelected(date: Date, isStart: Boolean, time: String)
    }

    interface CalendarDateSelectedListener {
        fun onDateSelected(startDate: Date, endDate: Date?)
    }

    interface MpCalendarViewListener {
        fun onDateSelected(startDate: Date, endDate: Date?)
    }

    interface RoomTypeListener {
        fun onRoomTypeSelected(index: Int)
    }

    data class RoomType(val type: String, val isSelected: Boolean)


    /**
     * Runs each time the manager's selection changes. The dates are null when nothing has been
     * chosen, and endDate is null while only a start exists. The flag passed to bindCalendar is
     * true only for HOTEL, TOUR_GROUP and HSR.
     */
    override fun bindSelected(calendarList: List<CalendarDate>, startDate: Date?, endDate: Date?) {
        when (buttonDisplayMode) {
            ButtonDisplayMode.MP,
            ButtonDisplayMode.TICKET,
            ButtonDisplayMode.TRIP_DOMESTIC,
            ButtonDisplayMode.COLA_COIN 
                -> adapter.bindCalendar(calendarList, false)

            ButtonDisplayMode.HOTEL,
            ButtonDisplayMode.TOUR_GROUP,            
            ButtonDisplayMode.HSR 
                -> adapter.bindCalendar(calendarList, true)
        }

        setSelectedDateRangeViewText(startDate, endDate)

        setDateSelectedListener(startDate, endDate)
        /**
         * Rebinds the click handler with the current dates before updateButtonStatus decides
         * whether the button is enabled. A later tap therefore confirms exactly the dates shown.
         */
        setButtonClickListener(startDate, endDate)
        updateButtonStatus(startDate, endDate)
        updateProgressBarVisibility(startDate, endDate)
    }

    /**
     * Taps are dropped entirely after setUnClickable. After a tap, the MP listener is told about
     * the selection the manager now holds.
     */
    override fun onClick(date: Date, position: Int) {
        if (isDateClickable) {
            calendarManager.onDateClick(date)
            notifyMpWithSelectedDate()
        }
    }

    override fun notAllowRangeInSameDate() {
        showNotAllowRangeInSameDate()
    }

    /**
     * The manager found a disabled date inside the chosen range. The button is disabled here even
     * though bindSelected may change it again on the next selection.
     */
    override fun foundDisableDateInRange() {
        showWrongRange()
        disableButton()
    }

    fun setCalendarViewBarListener(listener: ColaToolBar.CalendarListener) {
        viewBinding.calendarViewBar.setCalendarListener(listener)
    }

    fun setCalendarViewBarMode(mode: Mode) {
        viewBinding.calendarViewBar.setMode(mode)
    }

    /**
     * Clearing goes through the manager, so the grid and button refresh through the usual
     * bindSelected callback.
     */
    fun barCancelClick() {
        calendarManager.clearSelected()
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflates the layout with this view as parent, then binds it. The helper objects are
        // built before recyclerViewInit because its posted block attaches adapter and
        // stickySectionDecoration.
        val view = inflate(context, R.layout.custom_view_calendar, this)
        viewBinding = CustomViewCalendarBinding.bind(view)

        calendarMaker = CalendarMaker()
        calendarManager = CalendarManager(this)
        groupMonth = GroupMonth()
        stickySectionDecoration = StickySectionDecoration(context, groupMonth)
        adapter = CalendarAdapter(context, this, groupMonth)
        bar = viewBinding.calendarViewBar

        recyclerViewInit()
    }

    /**
     * The modes are stored before initSelectedDateRangeView and calendarManager.initial run,
     * because both read them.
     */
    fun createCalendar(
        ticketCalendarData: TicketCalendarResponse,
        isAllowOverDisableDate: Boolean,
        tapMode: TapMode,
        isAllowSameDayRange: Boolean,
        dateCountDisplayMode: DateCountDisplayMode,
        buttonDisplayMode: ButtonDisplayMode
    ) {
        this.dateCountDisplayMode = dateCountDisplayMode
        this.tapMode = tapMode
        this.buttonDisplayMode = buttonDisplayMode

        initSelectedDateRangeView()
        val calendarList = calendarMaker.createCalendarFromTicket(ticketCalendarData)
        calendarManager.initial(
            calendarList,
            isAllowOverDisableDate,
            tapMode,
            buttonDisplayMode, isAllowSameDayRange
        )
    }

    /**
     * Same as the overload above but also fills the ride-time spinner. setTimeSpinner must follow
     * the buttonDisplayMode assignment, because it does nothing unless the mode is HSR.
     */
    fun createCalendar(
        ticketCalendarData: TicketCalendarResponse,
        isAllowOverDisableDate: Boolean,
        tapMode: TapMode,
        isAllowSameDayRange: Boolean,
        dateCountDisplayMode: DateCountDisplayMode,
        buttonDisplayMode: ButtonDisplayMode,
        timeList: List<String>,
        selectedTime: String?
    ) {
        this.dateCountDisplayMode = dateCountDisplayMode
        this.tapMode = tapMode
        this.buttonDisplayMode = buttonDisplayMode
        this.timeList = timeList

        initSelectedDateRangeView()
        setTimeSpinner(timeList, selectedTime)
        val calendarList = calendarMaker.createCalendarFromTicket(ticketCalendarData)
        calendarManager.initial(
            calendarList,
            isAllowOverDisableDate,
            tapMode,
            buttonDisplayMode, isAllowSameDayRange
        )
    }

    fun setBarTitle(title: String) {
        viewBinding.calendarViewBar.setBarTitle(title)
    }

    fun setMpListener(listener: MpCalendarViewListener) {
        mpListener = listener
    }

    fun setBarMode(mode: Mode) {
        viewBinding.calendarViewBar.setMode(mode)
    }

    fun setUnClickable() {
        isDateClickable = false
    }

    /**
     * Replays the dates as taps through the manager, so they get the same validation and
     * bindSelected callbacks as real taps. The MP listener is not notified here. With both dates
     * null nothing is cleared, and the grid just scrolls to its first row.
     */
    fun setSelectedAndBindView(startDate: Date?, endDate: Date?) {
        if (startDate != null && endDate != null) {
            calendarManager.clearSelected()
            calendarManager.onDateClick(startDate)
            calendarManager.onDateClick(endDate)
        } else if (startDate != null) {
            calendarManager.clearSelected()
            calendarManager.onDateClick(startDate)
        }

        scrollToDate(startDate)
    }

    fun setProgressBarBackgroundTransparent() {
        viewBinding.calendarProgressBar.setBackgroundColor(Color.TRANSPARENT)
    }

    fun enableButton() {
        viewBinding.submit.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.calendar_note_selected
            )
        )
        viewBinding.submit.isEnabled = true
    }

    fun disableButton() {
        viewBinding.submit.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.gray_light_background
            )
        )
        viewBinding.submit.isEnabled = false
    }

    fun setConfirmIsVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.submit.visibility = VISIBLE
        } else {
            viewBinding.submit.visibility = GONE
        }
    }

    fun setConfirmButtonText(text: String) {
        viewBinding.submit.text = text
    }

    fun showProgressBar() {
        viewBinding.calendarProgressBar.show()
    }

    fun hideProgressBar() {
        viewBinding.calendarProgressBar.gone()
    }

    fun clearSelected() {
        calendarManager.clearSelected()
    }

    fun clearNoteList() {
        calendarManager.displayCalendar(calendarMaker.getCalendarListWithoutNote())
    }

    fun setNoteList(response: MpPredictedFareResponse) {
        // Example: notes of "", "" and a non-empty value make this true; all-empty notes make it
        // false, hiding the subtitle and leaving the grid as it is.
        hasPredictedFare = response.noteList.any { it.note.isNotEmpty() }

        val subtitleText = context.getString(R.string.calendar_note_adult_fare)
        showCalendarViewBarCenterSubtitle(hasPredictedFare, subtitleText)
        if (!hasPredictedFare) {
            return
        }
        
        // Redraws the grid with the note-bearing list and passes the annotation to the sticky
        // header. The decorations are invalidated afterwards so the header repaints with the new
        // annotation text.
        calendarManager.displayCalendar(calendarMaker.createNoteList(response))
        stickySectionDecoration.setAnnotation(
            response.annotation,
            response.annotationColor
        )
        viewBinding.recyclerView.invalidateItemDecorations()
    }

    /**
     * Shows the tab row, rebuilds the tabs from the list, then attaches the selection listener.
     * Tabs are added before the new listener exists, so the initial selection made by addTab does
     * not reach roomTypeListener through it.
     */
    fun setRoomTypeList(roomTypeList: List<RoomType>) {
        viewBinding.roomTypeLayout.show()
        setRoomTypeView(roomTypeList)            
        setTabSelectedAppearance()
    }

    private fun setRoomTypeView(roomTypeList: List<RoomType>) {
        // Tabs are rebuilt from scratch on every call. The tab whose isSelected flag is true
        // becomes selected as it is added.
        viewBinding.roomTypeLayout.removeAllTabs()
        roomTypeList.forEach { data ->
            val tab = viewBinding.roomTypeLayout.newTab().setText(data.type)
            viewBinding.roomTypeLayout.addTab(tab, data.isSelected)
        }
    }

    private fun setTabSelectedAppearance() {
        // Removes any earlier listener first, so repeated calls do not stack handlers.
        viewBinding.roomTypeLayout.clearOnTabSelectedListeners()
        viewBinding.roomTypeLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reports the tab index to roomTypeListener, which must be set by then. It then bolds
            // the tab's text, found as the tab view's child at index 1; the as? cast skips styling
            // if that child is not a TextView.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    roomTypeListener.onRoomTypeSelected(it.position)
                }
                val tabTextView = tab?.view?.getChildAt(1)
                (tabTextView as? TextView)?.setTextAppearance(R.style.tabTextAppearanceBold)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.view?.getChildAt(1)
                (tabTextView as? TextView)?.setTextAppearance(R.style.tabTextAppearanceNormal)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                val tabTextView = tab?.view?.getChildAt(1)
                (tabTextView as TextView).setTextAppearance(R.style.tabTextAppearanceBold)
            }
        })
    }

    /**
     * Posted so it runs after the layout manager that recyclerViewInit also posts, keeping queue
     * order. If the cast still yields null, the scroll is skipped.
     */
    private fun scrollToDate(date: Date?) {
        viewBinding.recyclerView.post {
            val layoutManager = viewBinding.recyclerView.layoutManager as? GridLayoutManager

            if (date == null) {
                layoutManager?.scrollToPositionWithOffset(0, 0)
            } else {
                val position = adapter.getPositionWithDate(date)
                // A date in a month's top row scrolls flush to the top. Any other row is pushed
                // down by calendar_header_height, leaving room above it for the month header.
                val offset = if (groupMonth.isTopRowOfMonth(position)) {
                    0
                } else {
                    context.resources.getDimensionPixelOffset(R.dimen.calendar_header_height)
                }
                layoutManager?.scrollToPositionWithOffset(position, offset)
            }
        }
    }

    private fun showNotAllowRangeInSameDate() {
        Toast.makeText(
            context,
            context.getString(R.string.start_and_end_date_can_not_same),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showWrongRange() {
        Toast.makeText(
            context,
            context.getString(R.string.can_not_select_date_in_range),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setCalendarViewBarCenterSubtitle(subtitle: String?) {
        viewBinding.calendarViewBar.setCenterSubtitle(subtitle)
    }

    private fun showCalendarViewBarCenterSubtitle(isShow: Boolean, value: String) {
        if (isShow) {            
            setCalendarViewBarCenterSubtitle(value)
        } else {            
            setCalendarViewBarCenterSubtitle(null)
        }
    }

    /**
     * Only when nothing is selected, the bar is shown, then hidden by a post to the RecyclerView.
     * It therefore covers the grid until that view's pending queued work has run.
     */
    private fun updateProgressBarVisibility(startDate: Date?, endDate: Date?) {
        if (startDate == null && endDate == null) {
            viewBinding.calendarProgressBar.show()
            viewBinding.recyclerView.post {
                viewBinding.calendarProgressBar.gone()
            }
        }
    }

    private fun setDateSelectedListener(startDate: Date?, endDate: Date?) {
        if (startDate != null && ::dateSelectedListener.isInitialized) {
            dateSelectedListener.onDateSelected(startDate, endDate)
        }
    }

    /**
     * With no start date the previous click handler stays in place. updateButtonStatus disables
     * the button in that case, except in TRIP_DOMESTIC mode.
     */
    private fun setButtonClickListener(startDate: Date?, endDate: Date?) {
        if (startDate == null) return

        viewBinding.submit.setOnClickListener {
            // A tour group picked as one date is confirmed as a one-day range, with start used as
            // both ends.
            if (buttonDisplayMode == ButtonDisplayMode.TOUR_GROUP && endDate == null) {
                listener.confirmSelected(startDate, startDate)
            } else if (buttonDisplayMode == ButtonDisplayMode.HSR) {
                // Positions 0 and -1 both count as no ride time. The spinner is opened and a toast
                // shown instead of confirming.
                if (selectedTimePosition == 0 || selectedTimePosition == -1) {
                    viewBinding.selectTimeSpinner.openSpinner()
                    Toast.makeText(
                        context,
                        context.getString(R.string.calendar_not_select_ride_time),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The time string is looked up by the spinner position in timeList, and
                    // isStart is always true from this path.
                    hsrListener.confirmSelected(
                        startDate,
                        true,
                        timeList[selectedTimePosition]
                    )
                }                
            } else {
                listener.confirmSelected(startDate, endDate)
            }
        }
    }

    /**
     * TRIP_DOMESTIC leaves the button's enabled state and text untouched. In MULTI mode the button
     * needs both dates; a HOTEL range longer than MAX_NIGHTS then disables it again. In SINGLE
     * mode a start date alone enables it.
     */
    private fun updateButtonStatus(startDate: Date?, endDate: Date?) {
        if (buttonDisplayMode == ButtonDisplayMode.TRIP_DOMESTIC) return

        if (tapMode == TapMode.MULTI) {
            if (startDate != null && endDate != null) {
                enableButton()
            } else {
                disableButton()
            }

            val isOverDay = checkDayRangeValid(startDate, endDate)
            // The check returns null unless both dates are set in HOTEL mode, and comparing with
            // true treats null as within range.
            if (isOverDay == true) {
                disableButton()
            }

        } else {
            if (startDate == null) {
                disableButton()
            } else {
                enableButton()
            }
        }

        updateButtonText(startDate, endDate)
    }

    /**
     * SINGLE mode keeps whatever text setConfirmButtonText set. Example: NIGHT mode with dates
     * three days apart gives calendar_result filled with 3 and the night label; with no end date
     * the text is make_sure.
     */
    private fun updateButtonText(startDate: Date?, endDate: Date?) {
        if (tapMode == TapMode.SINGLE) return

        val day = when (dateCountDisplayMode) {
            DateCountDisplayMode.DAY -> context.getString(R.string.day_day)
            DateCountDisplayMode.NIGHT -> context.getString(R.string.night)
        }

        val resultText = if (startDate != null && endDate != null) {
            val isOverDay = checkDayRangeValid(startDate, endDate)
            if (isOverDay == true) {
                context.getString(
                    R.string.calendar_up_to_nights,
                    MAX_NIGHTS
                )
            } else {
                val countDay = countDay(startDate, endDate)
                context.getString(
                    R.string.calendar_result, countDay,
                    day
                )
            }
        } else {
            context.getString(R.string.make_sure)
        }

        viewBinding.submit.text = resultText
    }

    /**
     * Returns true when the span exceeds MAX_NIGHTS days. Example: dates exactly 31 days apart
     * give 31 × DAY_IN_MILLIS, which is not greater, so false; 32 days give true. Null means the
     * check does not apply.
     */
    private fun checkDayRangeValid(startDate: Date?, endDate: Date?): Boolean? {
        if (startDate == null || endDate == null) return null
        if (buttonDisplayMode != ButtonDisplayMode.HOTEL) return null

        return endDate.time - startDate.time > MAX_NIGHTS * DateUtils.DAY_IN_MILLIS
    }

    /**
     * Labels depend on buttonDisplayMode, so this must run after the mode is stored. SINGLE mode
     * hides the whole start/end panel.
     */
    private fun initSelectedDateRangeView() {
        if (tapMode == TapMode.SINGLE) {
            viewBinding.selectedDateRangeView.root.gone()
            return
        }

        viewBinding.selectedDateRangeView.root.show()

        when (buttonDisplayMode) {
            ButtonDisplayMode.HOTEL -> {
                viewBinding.selectedDateRangeView.startDateLabel.text =
                    context.getString(R.string.calendar_check_in_date)
                viewBinding.selectedDateRangeView.endDateLabel.text =
                    context.getString(R.string.calendar_check_out_date)
            }
            ButtonDisplayMode.TOUR_GROUP -> {
                viewBinding.selectedDateRangeView.startDateLabel.text =
                    context.getString(R.string.calendar_start_date)
                viewBinding.selectedDateRangeView.endDateLabel.text =
                    context.getString(R.string.calendar_end_date)
            }

            ButtonDisplayMode.COLA_COIN -> {

                viewBinding.selectedDateRangeView.startDateLabel.text =
                    context.getString(R.string.calendar_period_start_date)
                viewBinding.selectedDateRangeView.endDateLabel.text =
                    context.getString(R.string.calendar_period_end_date)
            }
            
            else -> {
                viewBinding.selectedDateRangeView.startDateLabel.text =
                    context.getString(R.string.departure_dates)
                viewBinding.selectedDateRangeView.endDateLabel.text =
                    context.getString(R.string.return_date)
            }
        }
    }

    /**
     * A missing date shows as "-". The price explanation is refreshed here because it depends on
     * the same two dates.
     */
    private fun setSelectedDateRangeViewText(startDate: Date?, endDate: Date?) {
        if (tapMode == TapMode.SINGLE) return

        viewBinding.selectedDateRangeView.startDateValue.text =
            if (startDate == null) "-" else DateFormat.formatDateWithWeekday(startDate)
        viewBinding.selectedDateRangeView.endDateValue.text =
            if (endDate == null) "-" else DateFormat.formatDateWithWeekday(endDate)

        displayPriceExplanationView(startDate, endDate)
    }

    /**
     * The explanation is hidden first, so it stays hidden unless MP mode, MULTI taps, both dates
     * and predicted fares all hold.
     */
    private fun displayPriceExplanationView(startDate: Date?, endDate: Date?) {

        // Highlights the part of the price text that matches the given string resource
        fun replaceEachPartOfStringWithSpan(countDay: Long, stringId: Int): SpannableStringBuilder {
            // Both strings are formatted with the same countDay, so the inner phrase can be found
            // as a substring of the full text.
            val targetString = context.getString(R.string.calendar_display_price, countDay)

            val spannable = SpannableStringBuilder(targetString)
            val hopeToColorfulWord = context.getString(stringId, countDay)
            // The color, 16pt size and bold spans all cover the first occurrence of the inner
            // phrase. Any repeat of it later in the text stays plain.
            val startIndex = targetString.indexOf(hopeToColorfulWord)
            val endIndex = startIndex + context.getString(stringId, countDay).length
            val targetWordTextSize =
                context.resources.getDimension(R.dimen.text_size_16_pt_to_dp).toInt()

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.colorPrimary)
                ),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                AbsoluteSizeSpan(targetWordTextSize),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannable
        }

        viewBinding.priceExplanation.gone()
        if (startDate == null || endDate == null) return
        if (buttonDisplayMode != ButtonDisplayMode.MP) return
        if (tapMode != TapMode.MULTI) return
        if (!hasPredictedFare) return

        // The count follows dateCountDisplayMode, so the same two dates can give day or night
        // figures, for example 4 versus 3.
        val countDay = countDay(startDate, endDate)

        val targetString = replaceEachPartOfStringWithSpan(countDay, R.string.calendar_start_text)

        viewBinding.priceExplanation.text = targetString
        viewBinding.priceExplanation.show()
    }

    /**
     * Seven columns give one cell per weekday. The setup is posted, so the adapter and sticky
     * header decoration attach only after the current message finishes.
     */
    private fun recyclerViewInit() {
        viewBinding.recyclerView.post {
            viewBinding.recyclerView.layoutManager = GridLayoutManager(
                context, 7
            )
            viewBinding.recyclerView.adapter = adapter

            viewBinding.recyclerView.setHasFixedSize(true)            
            viewBinding.recyclerView.isDrawingCacheEnabled = true
            viewBinding.recyclerView.drawingCacheQuality = DRAWING_CACHE_QUALITY_HIGH
            viewBinding.recyclerView.addItemDecoration(stickySectionDecoration)
        }
    }

    /**
     * 86400000 is the number of milliseconds in a day, and integer division drops any partial day.
     * Example: dates 3 days apart give 4 in DAY mode (both ends counted) and 3 in NIGHT mode; the
     * same date gives 1 or 0.
     */
    private fun countDay(begin: Date, end: Date): Long {
        return when (dateCountDisplayMode) {
            DateCountDisplayMode.DAY -> ((end.time) - begin.time) / 86400000 + 1
            DateCountDisplayMode.NIGHT -> ((end.time) - begin.time) / 86400000
        }
    }

    /**
     * Reads the manager's selection after the tap has been applied. One entry means a start date
     * only, or a one-day range; two entries give start and end. Any other count sends nothing.
     */
    private fun notifyMpWithSelectedDate() {
        if (mpListener == null) return

        val selectDateList = calendarManager.getSelectedDateList()
        when (selectDateList.size) {
            1 -> {
                val startDate = selectDateList.first().date!!
                // A one-day range is one SELECTED_SAME_DATE cell, both its start and its end.
                val endDate = startDate.takeIf { selectDateList.first().selectedType == SelectedMode.SELECTED_SAME_DATE }
                mpListener?.onDateSelected(startDate, endDate)
            }
            2 -> {
                val startDate = selectDateList.first().date!!
                val endDate = selectDateList.lastOrNull()?.date
                mpListener?.onDateSelected(startDate, endDate)
            }
        }
    }

    /**
     * Only HSR mode shows the spinner. The callback stores the chosen position for the submit
     * handler, and a preselected time is matched to its index in timeList.
     */
    private fun setTimeSpinner(timeList: List<String>, selectedTime: String?) {
        if (buttonDisplayMode != ButtonDisplayMode.HSR) return

        with(viewBinding.selectTimeSpinner) {
            show()
            setItem(timeList)
            setListener(object : HsrTimeSpinnerCustomView.HsrTimeSpinnerListener {
                override fun onTimeSelect(position: Int, timeList: List<String>) {
                    selectedTimePosition = position
                }
            })

            if (selectedTime.isNotNullAndNotEmpty()) {
                setSelectedTime(timeList.indexOf(selectedTime))
            }
        }
    }

    companion object {
        /**
         * Caps a hotel stay. It is used both for the over-range check and in the up-to-nights
         * button text.
         */
        private const val MAX_NIGHTS = 31

        private const val SPINNER_HINT_POSITION = 0
    }
}
