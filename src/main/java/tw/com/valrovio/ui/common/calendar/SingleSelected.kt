/*
 * With a start chosen, a click before it moves the start. A click on or after it becomes the end
 * and moves the state to RangeSelected.
 */
package tw.com.valrovio.ui.common.calendar

import java.util.Date

class SingleSelected : CalendarState() {
    override fun selectDate(date: Date, manager: CalendarManager) {
        if (date < manager.selectedDateBegin) {
            manager.selectedDateBegin = date
            manager.selectedDateEnd = null
            manager.state = SingleSelected()
        } else {
            manager.selectedDateEnd = date
            manager.state = RangeSelected()
        }
    }
}
