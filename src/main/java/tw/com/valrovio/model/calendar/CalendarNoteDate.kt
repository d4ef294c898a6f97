/*
 * Pairs a nullable Calendar day with a note text and an optional color.
 */
package tw.com.valrovio.model.calendar

import java.util.Calendar

data class CalendarNoteDate(
    var noteDate: Calendar?,
    var note: String,
    var color: String?
)
