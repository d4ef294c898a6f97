/*
 * Describes one room's hotel number, type, mark and explanatory text, plus an optional analytics
 * string, all mapped from JSON by Gson. It goes into a Parcel as one int and then four strings, in
 * declaration order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupRoomDetail(
    @SerializedName("Hotel_No")
    val hotelNo: Int,
    @SerializedName("Room_Type")
    val roomType: String,
    @SerializedName("Room_Hotel_Mark")
    val roomHotelMark: String,
    @SerializedName("Room_Type_Illustrate")
    val roomTypeIllustrate: String,
    @SerializedName("Room_Info_For_Ga4")
    val roomInfoForGA4: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hotelNo)
        dest.writeString(roomType)
        dest.writeString(roomHotelMark)
        dest.writeString(roomTypeIllustrate)
        // This is the only nullable field: writeString accepts null and readString returns it, so
        // createFromParcel reads it without !!.
        dest.writeString(roomInfoForGA4)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupRoomDetail> {
            // Each !! throws if the matching string was written as null, so the first three
            // strings must be present.
            override fun createFromParcel(parcel: Parcel) = TourGroupRoomDetail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<TourGroupRoomDetail?> = arrayOfNulls(size)
        }
    }
}
