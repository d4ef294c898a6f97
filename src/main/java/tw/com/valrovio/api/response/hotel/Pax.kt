/*
 * Wraps one string value, keyed Pax in JSON, and copies it through a Parcel as a single string;
 * PassengerInfo writes and reads these one after another inside its list.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pax constructor(
    @SerializedName(value = "Pax")
    val pax: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pax)
    }

    companion object CREATOR : Parcelable.Creator<Pax> {

        override fun createFromParcel(parcel: Parcel): Pax {
            val pax = parcel.readString()!!

            return Pax(pax)
        }

        override fun newArray(size: Int): Array<Pax?> {
            return arrayOfNulls(size)
        }
    }
}
