/*
 * Holds adult and child maximums that apply to one room number, read from the Sp_ JSON keys.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelHomeRoomTypeSpecialRule(
    @SerializedName("Room_Number")
    val roomCountNumber: Int,
    @SerializedName("Sp_Adult_MaxLimited")
    val adultCountMax: Int,
    @SerializedName("Sp_Child_MaxLimited")
    val childCountMax: Int
)
