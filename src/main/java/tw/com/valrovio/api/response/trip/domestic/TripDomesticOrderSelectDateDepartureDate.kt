/*
 * Gson maps one departure date range from the JSON: start and end date strings, the trip length in
 * days and a default-start marker.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * selectedStart is the only nullable field here, so it is null when its key is absent.
 */
data class TripDomesticOrderSelectDateDepartureDate(
    @SerializedName("Start_Date")
    var startDate: String, /* 起始日 */

    @SerializedName("End_Date")
    var endDate: String, /* 結束日 */

    @SerializedName("Tour_Days")
    var tourDays: Int,

    @SerializedName("Selected_Start")
    var selectedStart: String? /* 是否為預設選中起始日 */
)
