/*
 * Holds one room block that Gson parses from JSON. Each capitalized key maps to a Kotlin property,
 * and the block nests its list of room configurations.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Room(
    @SerializedName("Total") val total: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("RoomConfiguration") val roomConfigurations: List<RoomConfiguration>,
    @SerializedName("RoomInstruction") val instruction: String
)
