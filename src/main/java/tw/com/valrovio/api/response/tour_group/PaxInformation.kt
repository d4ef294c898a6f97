/*
 * Instruction text plus a traveler list and room, each of which may be null.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class PaxInformation(
    @SerializedName("Instructions") val instructions: String,
    @SerializedName("PaxDataList") val paxDataList: List<PaxData>?,
    @SerializedName("Room") val room: Room?,
)
