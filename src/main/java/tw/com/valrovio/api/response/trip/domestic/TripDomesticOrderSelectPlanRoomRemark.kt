package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * One note shown under the room choices of the plan page.
 */
data class TripDomesticOrderSelectPlanRoomRemark(
    @SerializedName("Content_Text") val text: String
)
