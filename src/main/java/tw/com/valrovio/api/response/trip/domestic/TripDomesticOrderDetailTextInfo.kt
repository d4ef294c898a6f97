package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One title/content row; the same keys as the order success screen's rows.
 */
data class TripDomesticOrderDetailTextInfo(
    @SerializedName("Content_Title") val title: String,
    @SerializedName("Content_Text") val content: String,
)
