/*
 * Builds a flat list of CalendarDate cells that lays out each month from a start date to an end
 * date as a grid of Monday-first weeks. Cells with no date pad the first and last weeks, and dated
 * cells are marked ignored when they fall outside the range, on a disabled weekday or on a
 * disabled date. createCalendarFromTicket must run first, because it fills the lateinit fields
 * that createNoteList and getCalendarListWithoutNote read. setCalendarList uses startDate as a
 * moving cursor and leaves it at the end of the range.
 */
package tw.com.valrovio.ui.common.calendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import tw.com.valrovio.api.response.TicketCalendarResponse
import tw.com.valrovio.api.response.mp.MpPredictedFareResponse
import tw.com.valrovio.model.calendar.CalendarDate
import tw.com.valrovio.model.calendar.CalendarNoteDate
import tw.com.valrovio.model.calendar.SelectedMode

class CalendarMaker {
    /**
     * Parsed from the response, then moved forward one day at a time by setCalendarList, so after
     * building it no longer holds the requested start.
     */
    private lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    private lateinit var disableDateCalendarList: MutableList<Calendar>
    private lateinit var disableWeekDayList: List<String>
    private lateinit var calendarList: MutableList<CalendarDate>
    private lateinit var noteList: MutableList<CalendarNoteDate>

    /**
     * Parsing has to come before setCalendarList, which reads every field that the parsing step
     * sets.
     */
    fun createCalendarFromTicket(ticketCalendarResponse: TicketCalendarResponse): List<CalendarDate> {
        transferTicketCalendarApiToCalendarFormat(ticketCalendarResponse)
        setCalendarList()
        return calendarList
    }

    /**
     * Notes are matched to cells by epoch millis. This works because both sides come from
     * date-only strings parsed at midnight GMT+08:00, and the cells move forward in whole days
     * from such a date. If two notes share a date, associateBy keeps the last one. Cells with no
     * matching note keep their current note and color.
     */
    fun createNoteList(response: MpPredictedFareResponse): List<CalendarDate> {
        noteList = mutableListOf()
        for (i in response.noteList) {
            // This response's dates use slashes, so they are rewritten to the dashed pattern that
            // transferStringApiTimeToCalendar parses.
            noteList.add(CalendarNoteDate(transferStringApiTimeToCalendar(i.date.replace("/", "-")), i.note, i.color))
        }
        val noteMap = noteList.associateBy { it.noteDate?.timeInMillis }
        for (date in calendarList) {
            noteMap[date.date?.time]?.let {
                date.note = it.note
                date.color = it.color
            }
        }
        return calendarList
    }

    /**
     * Clears the notes on the existing cell objects in place and returns the same list, so any
     * list returned earlier also loses its notes.
     */
    fun getCalendarListWithoutNote(): List<CalendarDate> {
        calendarList.forEach {
            it.note = ""
            it.color = null
        }
        return calendarList
    }

    // region 產生月曆資料
    private fun setCalendarList() {
        val monthList: MutableList<CalendarDate> = mutableListOf()
        var selectedMonth = startDate.get(Calendar.MONTH)
        val selectedDay = startDate.get(Calendar.DAY_OF_MONTH)
        startDate.set(Calendar.DAY_OF_MONTH, 1) // 將startDate改為該月的1號去跑
        // Turns the weekday of the 1st into a count that is one more than the number of leading
        // blanks. For example, a Sunday (DAY_OF_WEEK 1) gives 7, which yields 6 blanks, and a
        // Monday gives 1, which yields none.
        val emptyDays = listOf(7, 1, 2, 3, 4, 5, 6)[startDate.get(Calendar.DAY_OF_WEEK) - 1]
        for (day in 1 until emptyDays) {
            val emptyCalendarDate = CalendarDate(
                null,
                true,
                "EmptyAtTheBeginningOfThisMonth",
                SelectedMode.UNSELECTED,
                null
            )
            monthList.add(emptyCalendarDate)
        }
        // Days of the first month before the start get real dates but are ignored. For a start on
        // the 15th this adds the 1st to the 14th and leaves the cursor on the 14th, so the loop's
        // first step lands on the 15th.
        for (day in 1 until selectedDay) {
            startDate.set(Calendar.DAY_OF_MONTH, day)
            val emptyCalendarDate = CalendarDate(
                startDate.time,
                true,
                "dayBeforeStart",
                SelectedMode.UNSELECTED,
                null
            )
            monthList.add(emptyCalendarDate)
        }
        // When the start is the 1st, the loop above adds nothing, so the start day is added here.
        // The while loop then moves on to the 2nd.
        if (selectedDay == 1) {
            monthList.add(
                CalendarDate(
                    startDate.time,
                    setIgnore(
                        disableDateCalendarList,
                        disableWeekDayList,
                        startDate,
                        startDate,
                        endDate
                    ),
                    setNote(noteList, startDate),
                    SelectedMode.UNSELECTED,
                    setNoteColor(noteList, startDate)
                )
            )
        }
        // Each pass first advances the cursor and then adds a cell, so the last cell added is the
        // end date itself.
        while (startDate < endDate) {
            startDate.add(Calendar.DAY_OF_MONTH, 1)
            // The cursor has just entered a new month, so the previous month is closed off before
            // the new day is added.
            if (startDate.get(Calendar.MONTH) != selectedMonth) {
                val take: Calendar = Calendar.getInstance()
                take.time = monthList.last().date!!
                // The last cell is the previous month's final day, so s is greater than e and this
                // fill adds nothing in this branch.
                val s = take.get(Calendar.DAY_OF_MONTH) + 1
                val e = take.getActualMaximum(Calendar.DAY_OF_MONTH)
                for (index in s..e) {
                    take.set(Calendar.DAY_OF_MONTH, index)
                    val emptyCalendarDate = CalendarDate(
                        take.time,
                        true,
                        "afterEnd",
                        SelectedMode.UNSELECTED,
                        null
                    )
                    monthList.add(emptyCalendarDate)
                }
                // Blanks needed after the last day to finish a Monday-first week. A last day on
                // Sunday needs none, and one on Monday needs 6.
                val trailingBlanks = listOf(0, 6, 5, 4, 3, 2, 1)[take.get(Calendar.DAY_OF_WEEK) - 1]
                for (i in 1..trailingBlanks) {
                    val emptyCalendarDate = CalendarDate(
                        null,
                        true,
                        "EmptyAtTheEndOfThisMonth",
                        SelectedMode.UNSELECTED,
                        null
                    )
                    monthList.add(emptyCalendarDate)
                }
                startDate.set(Calendar.DAY_OF_MONTH, 1)
                // 新的一個月1號前面的空格
                val weekDay = listOf(6, 0, 1, 2, 3, 4, 5)[startDate.get(Calendar.DAY_OF_WEEK) - 1]
                for (index in 1..weekDay) {
                    monthList.add(
                        CalendarDate(
                            null,
                            true,
                            "week::${startDate.get(Calendar.DAY_OF_WEEK) - 1}",
                            SelectedMode.UNSELECTED,
                            null
                        )
                    )
                }
                selectedMonth = startDate.get(Calendar.MONTH)
            }
            val calendarDate = CalendarDate(
                startDate.time,
                setIgnore(
                    disableDateCalendarList,
                    disableWeekDayList,
                    startDate,
                    startDate,
                    endDate
                ),
                setNote(noteList, startDate),
                SelectedMode.UNSELECTED,
                setNoteColor(noteList, startDate)
            )
            monthList.add(calendarDate)
        }
        // Closes the final month. Days after the end date keep real dates but are ignored. For an
        // end on the 20th of a 30-day month, this adds the 21st to the 30th.
        val take: Calendar = Calendar.getInstance()
        take.time = monthList.last().date!!
        val s = take.get(Calendar.DAY_OF_MONTH) + 1
        val e = take.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (index in s..e) {
            take.set(Calendar.DAY_OF_MONTH, index)
            val emptyCalendarDate = CalendarDate(
                take.time,
                true,
                "afterEnd",
                SelectedMode.UNSELECTED,
                null
            )
            monthList.add(emptyCalendarDate)
        }
        val trailingBlanks = listOf(0, 6, 5, 4, 3, 2, 1)[take.get(Calendar.DAY_OF_WEEK) - 1]
        for (i in 1..trailingBlanks) {
            val emptyCalendarDate = CalendarDate(
                null,
                true,
                "EmptyAtTheEndOfThisMonth",
                SelectedMode.UNSELECTED,
                null
            )
            monthList.add(emptyCalendarDate)
        }
        // Swapped in only once the list is complete, so the notes methods see either the old list
        // or the fully built new one.
        calendarList = monthList
    }

    /**
     * Resets the disabled-date list and the note list on every call, so data from an earlier
     * response does not carry over.
     */
    private fun transferTicketCalendarApiToCalendarFormat(ticketCalendarResponse: TicketCalendarResponse) {
        startDate = transferStringTimeToCalendar(ticketCalendarResponse.start)
        endDate = transferStringTimeToCalendar(ticketCalendarResponse.end)
        disableDateCalendarList = mutableListOf()
        disableWeekDayList = ticketCalendarResponse.disableWeekDayList
        noteList = mutableListOf()
        for (i in ticketCalendarResponse.disableDateList) {
            disableDateCalendarList.add(transferStringTimeToCalendar(i))
        }
        for (i in ticketCalendarResponse.noteList) {
            noteList.add(CalendarNoteDate(transferStringApiTimeToCalendar(i.date), i.note, i.color))
        }
    }

    /**
     * Parses a slash-separated date as midnight GMT+08:00, then keeps that instant in a Calendar
     * set to the default zone. Input that does not match throws ParseException.
     */
    private fun transferStringTimeToCalendar(time: String): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        val targetDate = sdf.parse(time)
        calendar.time = targetDate

        return calendar
    }

    /**
     * Same as transferStringTimeToCalendar, but for dash-separated dates.
     */
    private fun transferStringApiTimeToCalendar(time: String): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
        sdf.timeZone = TimeZone.getTimeZone("GMT+08:00")
        val targetDate = sdf.parse(time)
        calendar.time = targetDate

        return calendar
    }

    /**
     * Uses Calendar equality, so it returns the first note whose date equals the cursor, or an
     * empty string when none does.
     */
    private fun setNote(noteList: List<CalendarNoteDate>, date: Calendar): String {
        return noteList.firstOrNull {
            it.noteDate == date
        }?.note ?: ""
    }

    /**
     * Looks up the same way as setNote but returns the color. It returns null when there is no
     * match.
     */
    private fun setNoteColor(noteList: List<CalendarNoteDate>, date: Calendar): String? {
        return noteList.firstOrNull {
            it.noteDate == date
        }?.color
    }

    /**
     * 跑該月迴圈的時候，先計算禁用
     */
    private fun setIgnore(
        disableCalendarList: List<Calendar>,
        disableWeekDayList: List<String>,
        date: Calendar,
        startDate: Calendar,
        endDate: Calendar
    ): Boolean {
        if (startDate.after(date) || endDate.before(date)) {
            return true
        }
        // Weekdays are compared as strings from "0" to "6", where "0" is Sunday, because one is
        // subtracted from DAY_OF_WEEK.
        for (week in disableWeekDayList) {
            if (week == "${date.get(Calendar.DAY_OF_WEEK) - 1}") {
                return true
            }
        }
        // A disabled date matches only when its Calendar equals the cursor's.
        for (disableDate in disableCalendarList) {
            if (disableDate == date) {
                return true
            }
        }
        return false
    }
    // endregion

}
