/*
 * One calendar day as read by Gson, with the date, retail price and price color all kept as plain
 * strings, unparsed.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectDateCalendarInfoDay(
        @SerializedName("Date") val date: String,
        @SerializedName("Retail_Price") val retailPrice: String,
        @SerializedName("Retail_Price_Color") val retailPriceColor: String
)
