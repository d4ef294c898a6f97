/*
 * Holds one titled price row, with the price kept as a string, read from JSON by Gson and passed
 * through a Parcel as title and then price.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupRoomPrice(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Price")
    val price: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupRoomPrice> {
            // Reads title before price to match writeToParcel, and a null in either slot makes the
            // !! throw.
            override fun createFromParcel(parcel: Parcel) = TourGroupRoomPrice(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TourGroupRoomPrice?> = arrayOfNulls(size)
        }
    }
}
