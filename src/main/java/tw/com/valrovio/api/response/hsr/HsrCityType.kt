/*
 * Holds a city name and a station name read from JSON; @Parcelize lets it be passed through
 * Android Bundles or Intents.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrCityType(
    @SerializedName("City_Name")
    val city: String,
    @SerializedName("Place_Name")
    val cityStation: String
) : Parcelable
