package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One booked plan with the passengers on it.
 */
data class TripDomesticOrderDetailScheme(
    @SerializedName("Scheme_Name") val schemeName: String,
    @SerializedName("Pax_List") val paxList: List<TripDomesticOrderDetailPax>,
)
