/*
 * Date bounds as strings, plus mutable selected start and end dates that may be null.
 */
package tw.com.valrovio.model.calendar

import java.util.Date

data class CalendarDateInit(
    val minDateString: String,
    val maxDateString: String,
    var selectedStartDate: Date?,
    var selectedEndDate: Date?
)
