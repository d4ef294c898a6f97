/*
 * Mutable state for one calendar day, including its selection mode and optional color.
 */
package tw.com.valrovio.model.calendar

import java.util.Date

data class CalendarDate(
    var date: Date?,
    var isDisable: Boolean,
    var note: String,
    var selectedType: SelectedMode,
    var color: String?
)
