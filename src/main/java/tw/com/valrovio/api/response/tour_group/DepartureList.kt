/*
 * Gson fills this pairing of one departure city with its tour products, read from the Pattern key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class DepartureList(
    @SerializedName("Departure_City")
    val departureCity: String,
    @SerializedName("Pattern")
    val tourList: List<TourGroupThemeProduct>
)
