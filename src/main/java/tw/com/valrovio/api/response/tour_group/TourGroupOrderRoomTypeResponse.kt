/*
 * Holds the room configuration reply as a total plus a room list, parsed by Gson and passed on as
 * a Parcelable whose write and read orders mirror each other.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupOrderRoomTypeResponse(
    @SerializedName("Total") val total: Int,
    @SerializedName("RoomConfiguration") val totalRoomData: List<TourGroupRoom>
): BaseResponse(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        // The count is written before the rooms, so createFromParcel knows how many to read; an
        // empty list writes 0 and reads back empty.
        dest.writeInt(totalRoomData.size)
        totalRoomData.forEach { it.writeToParcel(dest, flags) }
    }
    class Creator: Parcelable.Creator<TourGroupOrderRoomTypeResponse> {
        override fun newArray(size: Int): Array<TourGroupOrderRoomTypeResponse?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel) = TourGroupOrderRoomTypeResponse(
            parcel.readInt(),
            mutableListOf<TourGroupRoom>().apply {
                // Each room's own fields are read by TourGroupRoom.CREATOR, which must match that
                // room's writeToParcel.
                repeat(parcel.readInt()) { add(TourGroupRoom.CREATOR.createFromParcel(parcel)) }
            }
        )
    }
    companion object {
        @JvmField val CREATOR = Creator()
    }
}
