/*
 * Gson maps each capitalized JSON key onto one selectable location with text, value, coordinates,
 * memo and business hours.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as strings and must be parsed before any numeric use.
 */
data class TripDomesticOrderSelectTransportLocationItem(
    @SerializedName("Option_Text")
    val optionText: String,
    @SerializedName("Option_Value")
    val optionValue: String,
    @SerializedName("Place_Latitude")
    val placeLatitude: String,
    @SerializedName("Place_Longitude")
    val placeLongitude: String,
    @SerializedName("Business_Memo")
    val businessMemo: String,
    @SerializedName("Business_Hours")
    val businessHours: List<TripDomesticOrderSelectTransportBusinessHour>
)
