/*
 * After a finished range, a click starts a fresh selection from that date, just as NothingSelected
 * does.
 */
package tw.com.valrovio.ui.common.calendar

import java.util.Date

class RangeSelected : CalendarState() {
    override fun selectDate(date: Date, manager: CalendarManager) {
        manager.selectedDateBegin = date
        manager.selectedDateEnd = null
        manager.state = SingleSelected()
    }
}
