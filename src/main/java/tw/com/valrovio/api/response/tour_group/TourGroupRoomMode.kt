/*
 * Groups one room pricing option: four int amounts plus lists of remarks, room details and price
 * rows, all decoded by Gson. In the parcel it is stored as the four ints, then each list as a size
 * prefix followed by its elements. Each element is written by its own writeToParcel and read back
 * by its own creator, so a write and read mismatch inside any nested type shifts every field that
 * comes after it.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupRoomMode(
    @SerializedName("Price_No")
    val hotelCode: Int,
    @SerializedName("Room_Price_Pax")
    val roomPricePax: Int,
    @SerializedName("Room_Single_Supplement")
    val roomSingleSupplement: Int,
    @SerializedName("Cnb_Difference")
    val cnbDifference: Int,
    @SerializedName("Remark")
    val remarkList: List<TourGroupRoomRemark>,
    @SerializedName("RoomDetail")
    val roomDetail: List<TourGroupRoomDetail>,
    @SerializedName("Room_Price")
    val priceList: List<TourGroupRoomPrice>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hotelCode)
        dest.writeInt(roomPricePax)
        dest.writeInt(roomSingleSupplement)
        dest.writeInt(cnbDifference)

        // The count goes first so the reader knows how many elements to consume, and an empty list
        // writes just 0.
        dest.writeInt(remarkList.size)
        remarkList.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(roomDetail.size)
        roomDetail.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(priceList.size)
        priceList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupRoomMode> {
            override fun createFromParcel(parcel: Parcel): TourGroupRoomMode {
                return TourGroupRoomMode(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    List(parcel.readInt()) { parcelableCreator<TourGroupRoomRemark>().createFromParcel(parcel) },
                    List(parcel.readInt()) { TourGroupRoomDetail.CREATOR.createFromParcel(parcel) },
                    List(parcel.readInt()) { TourGroupRoomPrice.CREATOR.createFromParcel(parcel) },
                )
            }

            override fun newArray(size: Int): Array<TourGroupRoomMode?> = arrayOfNulls(size)
        }
    }
}
