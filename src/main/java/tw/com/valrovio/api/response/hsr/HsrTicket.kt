/*
 * Holds one fare entry that Gson fills from the Fare_* JSON keys, and lets Android components pass
 * it along as a Parcelable. writeToParcel and the private parcel constructor must handle the
 * fields in the same order.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HsrTicket(
    @SerializedName("Fare_Type") val ticketName: String,
    @SerializedName("Fare_Key") val ticketKey: String,
    @SerializedName("Fare_Value") var ticketValue: Int,
    @SerializedName("Fare_Remark") val ticketRemark: String
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them: two strings, one int, then a
     * string. A null string in the parcel makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketName)
        parcel.writeString(ticketKey)
        parcel.writeInt(ticketValue)
        parcel.writeString(ticketRemark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HsrTicket> {
        override fun createFromParcel(parcel: Parcel): HsrTicket {
            return HsrTicket(parcel)
        }

        override fun newArray(size: Int): Array<HsrTicket?> {
            return arrayOfNulls(size)
        }
    }
}
