/*
 * Drives a date-range filter chip by opening a calendar in a full-screen bottom sheet and holding
 * the user's choice as a pending start and end. A confirmed range updates the pending fields and
 * sends display text to the listener; closing without a full range reports onNothingSelected. Only
 * getDateRange commits the pending range into the shared CalendarDateInit, and isDateSelected
 * reads the committed values, so restoreToPreviousSelectionStatus can discard an uncommitted
 * choice. A fresh CalendarView is built each time the sheet opens and is emptied when it closes.
 */
package tw.com.valrovio.ui.common.chip_filter

import android.content.Context
import java.util.Date
import tw.com.valrovio.R
import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.model.calendar.CalendarDateInit
import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.FullScreenBottomSheetDialog
import tw.com.valrovio.ui.common.Mode
import tw.com.valrovio.ui.common.calendar.ButtonDisplayMode
import tw.com.valrovio.ui.common.calendar.CalendarView
import tw.com.valrovio.ui.common.calendar.DateCountDisplayMode
import tw.com.valrovio.ui.common.calendar.TapMode
import tw.com.valrovio.util.DateFormat

class DateChipHandler(
    private val context: Context,
    private val listener: DateChipHandlerListener,
    private val date: CalendarDateInit
) : CalendarView.CalendarViewListener {

    interface DateChipHandlerListener {
        fun onNothingSelected()
        fun onDateRangeSelected(displayText: String)
    }

    private lateinit var calendarView: CalendarView

    private val calendarBottomSheetDialog: FullScreenBottomSheetDialog by lazy {
        FullScreenBottomSheetDialog(context, R.style.CalendarBottomSheetDialogTheme)
    }

    // Pending selection; written back to date only in getDateRange()
    private var tempSelectedStartDate: Date? = date.selectedStartDate
    private var tempSelectedEndDate: Date? = date.selectedEndDate

    /**
     * A pick without an end date changes nothing and sends no callback, but the sheet closes
     * either way.
     */
    override fun confirmSelected(startDate: Date, endDate: Date?) {
        endDate?.let {
            tempSelectedStartDate = startDate
            tempSelectedEndDate = it
            val displayText = getDisplayText(tempSelectedStartDate, tempSelectedEndDate)
            listener.onDateRangeSelected(displayText)
        }
        closeCalendarView()
    }

    fun handleDateChipCheck() {
        showCalendarView()
    }

    /**
     * Clears only the pending range; the committed values in date stay until getDateRange runs.
     */
    fun clearDateRange() {
        tempSelectedStartDate = null
        tempSelectedEndDate = null
    }

    fun restoreToPreviousSelectionStatus() {
        tempSelectedStartDate = date.selectedStartDate
        tempSelectedEndDate = date.selectedEndDate
    }

    /**
     * After clearDateRange, this commits two nulls, and isDateSelected then returns false.
     */
    fun getDateRange(): Pair<Date?, Date?> {
        date.selectedStartDate = tempSelectedStartDate
        date.selectedEndDate = tempSelectedEndDate
        return Pair(date.selectedStartDate, date.selectedEndDate)
    }

    /**
     * Checks the committed range, so a pending pick counts only after getDateRange.
     */
    fun isDateSelected(): Boolean {
        return date.selectedStartDate != null && date.selectedEndDate != null
    }

    fun getDisplayText(): String = getDisplayText(tempSelectedStartDate, tempSelectedEndDate)

    /**
     * A full range shows the title, a separator, then both dates as yyyy/MM/dd joined by " - "; a
     * partial or empty range shows only the title.
     */
    private fun getDisplayText(startDate: Date?, endDate: Date?): String {
        val startTitle = context.getString(R.string.specific_date)
        return if (startDate != null && endDate != null) {
            val start = DateFormat.formatDateToString(startDate, "yyyy/MM/dd")
            val end = DateFormat.formatDateToString(endDate, "yyyy/MM/dd")
            "$startTitle\uff1a$start - $end"
        } else {
            startTitle
        }
    }

    private fun showCalendarView() {
        // Guards against rebuilding the calendar while the sheet is already open, for example on a
        // repeated chip check.
        if (calendarBottomSheetDialog.isShowing) return

        createCalendarView()
        calendarBottomSheetDialog.setContentView(calendarView)
        calendarBottomSheetDialog.show()
    }

    private fun createCalendarView() {
        // Only the min and max date strings come from date; the three lists are left empty.
        val ticketCalendar = TicketCalendarResponse(
            date.minDateString,
            date.maxDateString,
            emptyList(),
            emptyList(),
            emptyList()
        )

        // A new view on each open starts from the current pending range, not from the state of the
        // last view.
        this.calendarView = CalendarView(context)
        val calendarView = calendarView
        calendarView.createCalendar(
            ticketCalendar,
            false,
            TapMode.MULTI,
            false,
            DateCountDisplayMode.DAY,
            ButtonDisplayMode.TICKET
        )
        with(calendarView.bar) {
            setMode(Mode.CALENDAR)
            setCenterTitle(context.getString(R.string.select_date))
            setCalendarListener(object : ColaToolBar.CalendarListener {
                override fun closeClick() {
                    // Closing with an incomplete pending range reports nothing selected; a
                    // complete pending range is kept as it is.
                    if (tempSelectedStartDate == null || tempSelectedEndDate == null) {
                        this@DateChipHandler.listener.onNothingSelected()
                    }
                    closeCalendarView()
                }

                // Cancel does nothing; only close dismisses the sheet.
                override fun cancelClick() = Unit
            })
        }
        // Preselects the pending range so the user sees their earlier choice.
        calendarView.setSelectedAndBindView(tempSelectedStartDate, tempSelectedEndDate)
        calendarView.listener = this
    }

    private fun closeCalendarView() {
        calendarBottomSheetDialog.dismiss()
        calendarView.removeAllViews()
    }
}
