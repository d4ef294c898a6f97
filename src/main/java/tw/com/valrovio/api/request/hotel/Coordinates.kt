/*
 * Holds a named longitude and latitude point that Gson maps to JSON and that Android can pass
 * through a Parcel. A Parcel stores values without names, so reading must follow the write order.
 */
package tw.com.valrovio.api.request.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coordinates(
        @SerializedName("Longitude") var longitude: Double,
        @SerializedName("Latitude") var latitude: Double,
        @SerializedName("Name") var name: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(longitude)
            writeDouble(latitude)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Coordinates> {
        /**
         * Kotlin evaluates arguments left to right, so the first readDouble becomes longitude; !!
         * throws if the name reads back null.
         */
        override fun createFromParcel(parcel: Parcel) =
                Coordinates(parcel.readDouble(), parcel.readDouble(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Coordinates>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = Creator()
    }
}
