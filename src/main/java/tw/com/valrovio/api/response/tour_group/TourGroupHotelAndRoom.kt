/*
 * Groups a hotel list and a room list and parcels them as two count-prefixed sequences, handing
 * each element to its own parcel code.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TourGroupHotelAndRoom(
        @SerializedName("HotelDetail")
        val hotelList: List<TourGroupHotel>,
        @SerializedName("Room_List")
        val roomList: List<TourGroupRoomMode>
) : Parcelable {
    /**
     * Each count read drives repeat. For example, two hotels and one room are laid out as 2,
     * hotel, hotel, 1, room. An empty list writes 0, so no elements are read for it.
     */
    constructor(parcel: Parcel) : this(
            ArrayList<TourGroupHotel>().apply { repeat(parcel.readInt()) { add(TourGroupHotel(parcel)) } },
            ArrayList<TourGroupRoomMode>().apply { repeat(parcel.readInt()) { add(TourGroupRoomMode.CREATOR.createFromParcel(parcel)) } })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(hotelList.size)
            hotelList.forEach { it.writeToParcel(this, flags) }
            writeInt(roomList.size)
            roomList.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TourGroupHotelAndRoom> {
        override fun createFromParcel(parcel: Parcel): TourGroupHotelAndRoom = TourGroupHotelAndRoom(parcel)
        override fun newArray(size: Int): Array<TourGroupHotelAndRoom?> = arrayOfNulls(size)
    }
}
