/*
 * Holds an icon and text pair parsed by Gson, and writes both strings to a Parcel and restores
 * them from it.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailHotel(
        @SerializedName("icon")
        val icon: String,
        @SerializedName("text")
        val text: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailHotel> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailHotel {
            // Reads the two strings in the order writeToParcel writes them, icon then text, and
            // the !! throws if either was written as null.
            return TripDomesticDetailHotel(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TripDomesticDetailHotel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(text)
    }
}
