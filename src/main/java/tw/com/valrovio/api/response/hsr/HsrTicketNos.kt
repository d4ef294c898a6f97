/*
 * Pairs a fare key with an integer value that Gson reads from JSON. Android components can pass
 * the pair as a Parcelable.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrTicketNos(
    @SerializedName("Fare_Key") val key: String,
    @SerializedName("Fare_Value") val value: Int
) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsrTicketNos> {
        override fun createFromParcel(parcel: Parcel): HsrTicketNos {
            return HsrTicketNos(parcel)
        }

        override fun newArray(size: Int): Array<HsrTicketNos?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This constructor sits after the companion but must still read the string before the int, the
     * same order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )
}
