package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The departure dates the search may pick from, as "yyyy/MM/dd" strings; the calendar is built
 * over this range.
 */
data class TripDomesticDateRange(
    @SerializedName("Start_Date")
    val startDate: String,
    @SerializedName("End_Date")
    val endDate: String
)
