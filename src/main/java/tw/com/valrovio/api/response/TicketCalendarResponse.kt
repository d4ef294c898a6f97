/*
 * Holds a ticket calendar configuration read from JSON by Gson: start and end kept as strings,
 * lists of disabled dates and weekdays, and notes.
 */
package tw.com.valrovio.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property, including each CalendarNote, must be
 * a parcelable type for this to compile.
 */
@Parcelize
data class TicketCalendarResponse(
    @SerializedName("start")
    val start: String,

    @SerializedName("end")
    val end: String,

    @SerializedName("disableDateList")
    val disableDateList: List<String>,

    @SerializedName("disableWeekDayList")
    val disableWeekDayList: List<String>,

    @SerializedName("noteList")
    val noteList: List<CalendarNote>
): Parcelable
