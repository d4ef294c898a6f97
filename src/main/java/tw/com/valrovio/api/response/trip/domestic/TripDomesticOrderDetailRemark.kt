package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One line of a remark block.
 */
data class TripDomesticOrderDetailRemark(
    @SerializedName("Content_Text") val text: String,
)
