/*
 * Holds a departure-date range read by Gson and converts it to a CalendarDateInit.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.calendar.CalendarDateInit

/**
 * The conversion passes only startDate and endDate, with null for the other two arguments, so
 * selectedStart and selectedEnd are not carried over.
 */
data class TripDomesticListDepartureDateInfo(
    @SerializedName("Display_Mark") val isEnable: Boolean,
    @SerializedName("Start_Date") val startDate: String,
    @SerializedName("End_Date") val endDate: String,
    @SerializedName("Selected_Start") val selectedStart: String,
    @SerializedName("Selected_End") val selectedEnd: String
) {
    /*  Convert from TripDomesticListDepartureDateInfo to CalendarDateInit */
    fun convertToCalendarDateInit() = CalendarDateInit(
        startDate,
        endDate,
        null,
        null,
    )
}
