/*
 * Carries a transit description and its time from the Transit_Text and Transit_Time JSON keys, and
 * parcels both as strings.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Transit(
    @SerializedName("Transit_Text")
    val transitText: String,
    @SerializedName("Transit_Time")
    val transitTime: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transitText)
            writeString(transitTime)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transit> {
            // Reads by position: the first string becomes transitText and the second transitTime,
            // matching writeToParcel, so swapping the order on either side would silently swap the
            // values.
            override fun createFromParcel(parcel: Parcel) =
                Transit(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Transit>(size)
        }
    }
}
