/*
 * Passenger summary from Gson: a total count plus detail entries pairing quote types with counts.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectPlanCheckPaxInfo(
    @SerializedName("Total_Pax_Nos")
    val totalPaxNos: Int,

    @SerializedName("Pax_Detail")
    val detailList: List<TripDomesticOrderSelectPlanCheckPaxInfoDetail>
)
