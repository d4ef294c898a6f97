/*
 * One passenger-count entry: a quote type string and how many passengers fall under it.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectPlanCheckPaxInfoDetail(
    @SerializedName("Quote_Type")
    val quoteType: String,

    @SerializedName("Pax_Nos")
    val paxNos: Int
)
