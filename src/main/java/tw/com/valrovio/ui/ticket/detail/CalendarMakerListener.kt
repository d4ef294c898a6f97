/*
 * Forwards the calendar toolbar's two buttons: clearing goes to the calendar view, and closing
 * asks the ticket detail activity to hide the calendar.
 */
package tw.com.valrovio.ui.ticket.detail

import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.calendar.CalendarView

class CalendarMakerListener(private val calendarView: CalendarView, private val activity: TicketDetailActivity) :
    ColaToolBar.CalendarListener {

    // 點選清除
    override fun cancelClick() {
        calendarView.barCancelClick()
    }

    // 點選關閉
    override fun closeClick() {
        activity.hideCalendarView()
    }
}
