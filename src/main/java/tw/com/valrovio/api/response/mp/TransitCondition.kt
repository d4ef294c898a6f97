/*
 * Holds a transit note and a transit text that Gson fills from JSON, and parcels them as two
 * strings in declaration order.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransitCondition(
    @SerializedName("Transit_Note")
    val transitText: String,
    @SerializedName("Transit_Text")
    val transitValue: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // transitText holds the JSON Transit_Note value and transitValue holds Transit_Text,
            // so the property names do not match the keys; the parcel order follows the
            // properties, not the keys.
            writeString(transitText)
            writeString(transitValue)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransitCondition> {
            override fun createFromParcel(parcel: Parcel) =
                TransitCondition(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TransitCondition>(size)
        }
    }
}
