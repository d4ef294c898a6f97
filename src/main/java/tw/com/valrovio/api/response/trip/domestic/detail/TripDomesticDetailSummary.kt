package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName

/**
 * One title/content row of the product page's trip summary ("Tour_Info_List").
 */
data class TripDomesticDetailSummary(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String
)
