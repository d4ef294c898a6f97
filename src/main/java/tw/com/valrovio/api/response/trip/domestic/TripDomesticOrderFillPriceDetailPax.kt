/*
 * Holds one Title_Name, Pax_Nos and Pax_Price row parsed by Gson; its fields are non-null and it
 * is not Parcelable.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailPax(
    @SerializedName("Title_Name") val titleName: String,
    @SerializedName("Pax_Nos") val paxNos: Int,
    @SerializedName("Pax_Price") val paxPrice: String
)
