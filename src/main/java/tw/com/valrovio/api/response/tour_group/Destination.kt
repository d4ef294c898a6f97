/*
 * Carries a region name and code from JSON and makes them Parcelable. It writes both strings and
 * reads them back in the same order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Destination(
    @SerializedName("Region_Name")
    val destinationName: String,
    @SerializedName("Region_Code")
    val destinationCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destinationName)
        dest.writeString(destinationCode)
    }

    companion object CREATOR : Parcelable.Creator<Destination> {
        override fun createFromParcel(parcel: Parcel): Destination {
            // Both fields are non-null, so !! turns a null read into a NullPointerException rather
            // than a broken object. This happens, for example, when the parcel was written from an
            // instance that Gson left with a null name.
            return Destination(
                destinationName = parcel.readString()!!,
                destinationCode = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Destination?> {
            return arrayOfNulls(size)
        }
    }
}
