/*
 * Holds the preselected search values that Gson decodes from the JSON keys named in each
 * annotation. Each choice pairs a display text with a value: departure city, travel city, travel
 * days and HSR holiday attribute. The departure date stays a raw string.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticSearchInit(
    @SerializedName("Departure_City_Text")
    val departureCityText: String,
    @SerializedName("Departure_City_Value")
    val departureCityValue: String,
    @SerializedName("Travel_City_Text")
    val travelCityText: String,
    @SerializedName("Travel_City_Value")
    val travelCityValue: String,
    @SerializedName("Departure_Date")
    val departureDate: String,
    @SerializedName("Travel_Days_Value")
    val travelDaysValue: String,
    @SerializedName("Travel_Days_Text")
    val travelDaysText: String,
    @SerializedName("HSR_Holiday_Attribute_Value")
    val hsrHolidayAttributeValue: String,
    @SerializedName("HSR_Holiday_Attribute_Text")
    val hsrHolidayAttributeText: String
)
