/*
 * Gson-mapped display text and value pair; rent items hold lists of these.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportOptionItem(
    @SerializedName("Option_Text")
    val optionText: String,
    @SerializedName("Option_Value")
    val optionValue: String
)
