package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * A place the result list was searched with: key is the option value sent back on a new search,
 * value the name shown.
 */
data class TripDomesticListLocationData(
    @SerializedName("Option_Value")
    val key: String,
    @SerializedName("Option_Text")
    val value: String
)
