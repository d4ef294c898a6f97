/*
 * Gson maps a titled block of TourGroupDepartureDateDetail entries from the Departure_Date_Detail
 * array.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupDepartureDate(
    @SerializedName("Departure_Date_Title") val title: String,
    @SerializedName("Departure_Date_Detail") val list: List<TourGroupDepartureDateDetail>,
)
