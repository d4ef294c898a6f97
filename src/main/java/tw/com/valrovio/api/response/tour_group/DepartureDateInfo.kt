/*
 * Gson maps one JSON block of departure title, remark, month list and an optional extra date list
 * onto this holder; only moreDateList is declared nullable.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class DepartureDateInfo(
    @SerializedName("Tour_Goday_Title")
    val departureTitle: String,
    @SerializedName("Tour_Goday_Remark")
    val departureRemark: String,
    @SerializedName("TourMonthList")
    val monthList: List<TourMonth>,
    @SerializedName("Departure_Date_List")
    val moreDateList: List<TourGroupDepartureDate>?
)
