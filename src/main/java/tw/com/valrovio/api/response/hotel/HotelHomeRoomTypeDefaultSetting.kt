/*
 * Carries the upper limits for room count, adults, children and child age, read from the
 * MaxLimited JSON keys.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

data class HotelHomeRoomTypeDefaultSetting(
    @SerializedName("Room_MaxLimited")
    val roomCountMax: Int,
    @SerializedName("Adult_MaxLimited")
    val adultCountMax: Int,
    @SerializedName("Child_MaxLimited")
    val childCountMax: Int,
    @SerializedName("ChildAge_MaxLimited")
    val childAgeMax: Int
)
