/*
 * Tracks a single date or a date range that the user picks from a calendar list, marks each
 * CalendarDate with a SelectedMode, and sends the result to a CalendarManagerListener through
 * bindSelected. initial must run first, to set the list and the lateinit modes. After that,
 * onDateClick routes each click by TapMode. In MULTI and ALL modes, the current CalendarState
 * handles the click by rewriting selectedDateBegin, selectedDateEnd and state on this manager.
 * onDateClick then reads those fields to choose between single marking, range marking and a
 * listener warning, and the list entries are changed in place.
 */
package tw.com.valrovio.ui.common.calendar

import java.util.Date

import tw.com.valrovio.model.calendar.CalendarDate
import tw.com.valrovio.model.calendar.SelectedMode

class CalendarManager(var listener: CalendarManagerListener) {
    /**
     * When false, MULTI and ALL modes refuse a range that has a disabled date strictly inside it.
     */
    var isAllowOverDisableDate = true
    lateinit var tapMode: TapMode
    var selectedDateBegin: Date? = null
    var selectedDateEnd: Date? = null
    lateinit var dateList: List<CalendarDate>
    lateinit var buttonDisplayMode: ButtonDisplayMode
    var isAllowSameDayRange = true //同一天也屬於範圍日期
    /**
     * Starts as NothingSelected. Only MULTI and ALL clicks move it forward, and clearSelected
     * resets it.
     */
    var state: CalendarState = NothingSelected()

    //========================================================
    //設定CalendarManager的變數與資料
    //========================================================
    fun initial(
        calendarList: List<CalendarDate>,
        isAllowOverDisableDate: Boolean,
        tapMode: TapMode,
        buttonDisplayMode: ButtonDisplayMode,
        isAllowSameDayRange: Boolean
    ) {
        // Sets the lateinit fields tapMode, dateList and buttonDisplayMode, so this has to run
        // before onDateClick or any display method, which would otherwise throw. It keeps any
        // earlier selected dates and state.
        this.isAllowOverDisableDate = isAllowOverDisableDate
        this.isAllowSameDayRange = isAllowSameDayRange
        this.tapMode = tapMode
        this.buttonDisplayMode = buttonDisplayMode
        dateList = calendarList
        displayCalendar()
    }

    //========================================================
    //處理點到的日期
    //========================================================
    fun onDateClick(clickDate: Date) {
        when (tapMode) {
            TapMode.SINGLE -> {
                // SINGLE mode never touches state. A second click on the chosen date clears
                // everything, and any other click moves the single choice.
                when (isClickSameDate(clickDate)) {
                    true -> {
                        clearSelected()
                        displayCalendar()
                    }
                    else -> {
                        selectedDateBegin = clickDate
                        displaySingleSelected()
                    }
                }
            }
            TapMode.MULTI -> {
                // The state decides whether this click starts a new pick or closes a range. A null
                // selectedDateEnd afterwards means only a start date is set.
                state.selectDate(clickDate, this)
                when (selectedDateEnd) {
                    //單點
                    null -> {
                        displaySingleSelected()
                    }
                    else -> {
                        when (isSelectedSameDateAndNotAllow()) {
                            false -> {
                                when (checkAnyDisableDateInRange()) {
                                    true -> {
                                        // Rolling state back to SingleSelected keeps
                                        // selectedDateBegin as the anchor, so the next click is
                                        // measured against it. No cells are redrawn before the
                                        // listener is told.
                                        state = SingleSelected()
                                        listener.foundDisableDateInRange()
                                    }
                                    else -> {
                                        displayRangeSelected()
                                    }
                                }
                            }
                            true -> {
                                state = SingleSelected()
                                listener.notAllowRangeInSameDate()
                            }
                        }
                    }
                }
            }
            TapMode.ALL -> {
                // Works like MULTI but has no same-day check, so clicking the start date again
                // gives a one-day range drawn as SELECTED_SAME_DATE.
                state.selectDate(clickDate, this)
                when (selectedDateEnd) {
                    //單點
                    null -> {
                        selectedDateBegin = clickDate
                        displaySingleSelected()
                    }
                    else -> {
                        when (checkAnyDisableDateInRange()) {
                            true -> {
                                state = SingleSelected()
                                listener.foundDisableDateInRange()
                            }
                            else -> {
                                displayRangeSelected()
                            }
                        }
                    }
                }
            }
        }
    }

    fun getSelectedDateList(): List<CalendarDate> {
        // Only start, end and one-day range marks count; SELECTED_IN_RANGE cells are left
        // out.
        return dateList.filter { date ->
            date.selectedType == SelectedMode.SELECTED || date.selectedType == SelectedMode.SELECTED_RANGE_END
                    || date.selectedType == SelectedMode.SELECTED_SAME_DATE
        }
    }

    /**
     * Resets every cell, including cells with no date, and resets the state, but does not redraw.
     * The SINGLE branch calls displayCalendar right after it.
     */
    fun clearSelected() {
        selectedDateBegin = null
        selectedDateEnd = null
        for (date in dateList) {
            date.selectedType = SelectedMode.UNSELECTED
        }
        state = NothingSelected()
    }

    //========================================================
    //Determine
    //========================================================
    private fun isSelectedSameDateAndNotAllow(): Boolean {
        // Date equality compares exact time values, so two dates on the same day with different
        // times are not treated as the same.
        return (selectedDateBegin != null
                && selectedDateEnd != null
                && selectedDateBegin == selectedDateEnd) && !isAllowSameDayRange
    }

    private fun isClickSameDate(clickDate: Date): Boolean {
        return if (selectedDateBegin != null) {
            selectedDateBegin == clickDate
        } else {
            false
        }
    }

    private fun checkAnyDisableDateInRange(): Boolean {
        // With the default of true, disabled dates never block a range.
        if (!isAllowOverDisableDate) {
            for (date in dateList) {
                // Strict comparisons leave out both ends. For a range from day 10 to day 15, a
                // disabled day 12 blocks it, but a disabled day 10 or 15 does not.
                if (date.date != null
                    && date.isDisable
                    && date.date!! > selectedDateBegin
                    && date.date!! < selectedDateEnd
                ) {
                    return true
                }
            }
        }
        return false
    }


    //========================================================
    //顯示日曆
    //========================================================
    private fun displayCalendar() {
        // Sends a null start and end. It is used at setup and after a SINGLE-mode clear.
        listener.bindSelected(dateList, null, null)
    }

    /**
     * Swaps in a new list and redraws with the kept start and end, without recomputing any cell's
     * selectedType.
     */
    fun displayCalendar(dateList: List<CalendarDate>) {
        this.dateList = dateList
        listener.bindSelected(this.dateList, selectedDateBegin, selectedDateEnd)
    }

    private fun displaySingleSelected() {
        // Cells whose date is null are skipped and keep their previous selectedType.
        for (date in dateList
            .toTypedArray()
            .toMutableList()
            .filter { it.date != null }
        ) {
            // In MP display mode, every dated cell also loses its note and color on each single
            // pick.
            if (buttonDisplayMode == ButtonDisplayMode.MP) {
                date.clearNote()
            }
            if (selectedDateBegin == date.date) {
                date.selectedType = SelectedMode.SELECTED
            } else {
                date.selectedType = SelectedMode.UNSELECTED
            }
        }
        listener.bindSelected(dateList, selectedDateBegin, null)
    }

    private fun displayRangeSelected() {
        for (date in dateList
            .toTypedArray()
            .toMutableList()
            .filter { it.date != null }
        ) {
            val isEndDate = selectedDateEnd == date.date
            val isSameDate = isEndDate && selectedDateBegin == date.date
            val inBetweenDate =
                selectedDateBegin!! < date.date && selectedDateEnd!! > date.date
            val isStartDate = selectedDateBegin == date.date
            val isLastDate = selectedDateEnd == date.date
            // Order matters: isSameDate is checked first so that a one-day range gets
            // SELECTED_SAME_DATE instead of SELECTED. For a range from day 3 to day 5, day 3
            // becomes SELECTED, day 4 SELECTED_IN_RANGE, day 5 SELECTED_RANGE_END, and the rest
            // UNSELECTED.
            when {
                isSameDate -> {
                    date.selectedType = SelectedMode.SELECTED_SAME_DATE
                }
                inBetweenDate -> {
                    date.selectedType = SelectedMode.SELECTED_IN_RANGE
                }
                isStartDate -> {
                    date.selectedType = SelectedMode.SELECTED
                }
                isLastDate -> {
                    date.selectedType = SelectedMode.SELECTED_RANGE_END
                }
                else -> {
                    date.selectedType = SelectedMode.UNSELECTED
                }
            }
        }
        listener.bindSelected(dateList, selectedDateBegin, selectedDateEnd)
    }

    private fun CalendarDate.clearNote() {
        note = ""
        color = null
    }

    /**
     * bindSelected receives every redraw. The other two calls report a refused range, after which
     * the start date stays chosen.
     */
    interface CalendarManagerListener {
        fun bindSelected(calendarList: List<CalendarDate>, start: Date?, end: Date?)
        fun notAllowRangeInSameDate()
        fun foundDisableDateInRange()
    }


}
