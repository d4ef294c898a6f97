/*
 * Holds one place entry with its label, name and search value, as Gson maps it from JSON.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelPlace(
    @SerializedName("Place_Label") val placeLabel: String,
    @SerializedName("Place_Name") val placeName: String,
    @SerializedName("Search_Value") val searchValue: String
)
