package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * An option the result list was searched with (travel days, rail holiday attribute). Unlike
 * TripDomesticListLocationData, key holds the shown text and value the option value, as the list
 * screen reads them (item name from key, item value from value).
 */
data class TripDomesticListTripDaysData(
    @SerializedName("Option_Text")
    val key: String,
    @SerializedName("Option_Value")
    val value: String
)
