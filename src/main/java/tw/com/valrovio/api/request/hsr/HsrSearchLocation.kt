/*
 * Holds a departure and arrival station pair that Gson maps to JSON keys, and parcels both as
 * strings. createFromParcel reads them in the same order they were written, so swapping the order
 * on either side would silently swap the stations.
 */
package tw.com.valrovio.api.request.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrSearchLocation(
    @SerializedName("Departure_Stat")
    val departureStation: String,
    @SerializedName("Arrival_Stat")
    val destinationStation: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departureStation)
        dest.writeString(destinationStation)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HsrSearchLocation> {
        override fun createFromParcel(parcel: Parcel): HsrSearchLocation {
            return HsrSearchLocation(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HsrSearchLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HsrSearchLocation> = Creator()
    }
}
