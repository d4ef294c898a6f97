/*
 * Holds a room type and its numeric key decoded from JSON by Gson, and moves them through a Parcel
 * as a string followed by an int.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupRoom(
    @SerializedName("Room_Type")
    val roomType: String,
    @SerializedName("Room_Key")
    val roomUnitNumber: Int,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomType)
        dest.writeInt(roomUnitNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupRoom> {
            // Reads the string before the int to mirror writeToParcel, and a null room type in the
            // parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = TourGroupRoom(
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<TourGroupRoom?> = arrayOfNulls(size)
        }
    }
}
