/*
 * Pairs a county key with its list of location names and moves both through a Parcel, writing the
 * key and then the string list and reading them back in the same order.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MpLocation(
    @SerializedName("county_key")
    val countyKey: String,
    @SerializedName("location")
    val locationList: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countyKey)
        parcel.writeStringList(locationList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MpLocation> {
            override fun createFromParcel(parcel: Parcel): MpLocation {
                // Both reads are forced non-null with !!, so a parcel holding a null key or a null
                // list makes this throw.
                return MpLocation(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<MpLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
