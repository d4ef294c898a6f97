/*
 * A Parcelable Gson wrapper whose single property holds the response's Ecommerce value.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDomesticGA4Param(
    @SerializedName("Ecommerce") val ecommerce: Ecommerce?,
) : Parcelable
