/*
 * Gson reads this title-and-text pair, and @Parcelize generates its Parcelable code so it can pass
 * through a Bundle.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDomesticOrderFillAddOnProductContent(
    @SerializedName("Content_Title") val title: String,
    @SerializedName("Content_Text") val text: String
) : Parcelable
