/*
 * Title-and-text pair read by Gson; unlike the add-on content pair, it is not Parcelable.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillBuyInfoContent(
    @SerializedName("Content_Title") val title: String,
    @SerializedName("Content_Text") val text: String
)
