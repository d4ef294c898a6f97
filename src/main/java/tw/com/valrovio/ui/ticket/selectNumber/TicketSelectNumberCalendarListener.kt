/*
 * Relays the toolbar's calendar events: close goes through the activity's back-press dispatcher,
 * and cancel goes to the calendar view's barCancelClick.
 */
package tw.com.valrovio.ui.ticket.selectNumber

import tw.com.valrovio.ui.common.ColaToolBar
import tw.com.valrovio.ui.common.calendar.CalendarView

class TicketSelectNumberCalendarListener(private val view: CalendarView,
                                         private val activity: TicketSelectNumberActivity
): ColaToolBar.CalendarListener {

    override fun closeClick() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun cancelClick() {
        view.barCancelClick()
    }
}
