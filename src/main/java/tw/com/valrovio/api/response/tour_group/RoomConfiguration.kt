/*
 * One Gson-parsed room configuration entry, pairing a type string with an integer key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class RoomConfiguration(
    @SerializedName("Room_Type") val roomType: String,
    @SerializedName("Room_Key") val roomKey: Int
)
