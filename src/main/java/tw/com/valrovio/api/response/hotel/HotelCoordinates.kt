/*
 * Holds only a hotel's latitude and longitude, read from the same JSON keys that Hotel uses.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelCoordinates(
    @SerializedName("Hotel_Latitude") val hotelLatitude: Double,
    @SerializedName("Hotel_Longitude") val hotelLongitude: Double
)
