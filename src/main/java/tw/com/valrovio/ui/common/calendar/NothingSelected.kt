/*
 * When nothing is selected, a click sets the start date, clears the end and moves to
 * SingleSelected.
 */
package tw.com.valrovio.ui.common.calendar

import java.util.Date

class NothingSelected : CalendarState() {
    override fun selectDate(date: Date, manager: CalendarManager) {
        manager.selectedDateBegin = date
        manager.selectedDateEnd = null
        manager.state = SingleSelected()
    }
}
