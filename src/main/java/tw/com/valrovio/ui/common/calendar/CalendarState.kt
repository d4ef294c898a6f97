/*
 * Defines how each selection state turns a click into new manager dates and state.
 */
package tw.com.valrovio.ui.common.calendar

import java.util.Date

abstract class CalendarState {
    abstract fun selectDate(date: Date, manager: CalendarManager)
}
