package tw.com.valrovio.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketCalendarResponse(
    @SerializedName("CalendarMaker")
    val start: String,

    @SerializedName("CalendarMaker")
    val end: String,

    @SerializedName("CalendarMaker")
    val disableDateList: List<String>,

    @SerializedName("CalendarMaker")
    val disableWeekDayList: List<String>,

    @SerializedName("CalendarMaker")
    val noteList: List<CalendarNote>
): Parcelable
