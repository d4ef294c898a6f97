package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One line of notes shown under the tour name.
 */
data class TripDomesticOrderSelectTransportTip(
    @SerializedName("Tip")
    val tip: String
)
