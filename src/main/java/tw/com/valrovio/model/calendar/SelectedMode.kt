/*
 * Five selection states a calendar day can hold; CalendarDate stores one per day.
 */
package tw.com.valrovio.model.calendar

enum class SelectedMode {
    UNSELECTED, SELECTED, SELECTED_IN_RANGE, SELECTED_SAME_DATE, SELECTED_RANGE_END
}
