package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * A point as the Google place answers give it ("location": {"lat", "lng"}).
 */
data class LocationItem(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lng") val longitude: Double
)
