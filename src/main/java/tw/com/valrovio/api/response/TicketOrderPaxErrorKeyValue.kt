/*
 * Pairs a passenger-info key with its error message, filled by Gson from the JSON names and
 * carried across Android components as a Parcel of two strings.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketOrderPaxErrorKeyValue(
    @SerializedName("PaxInfo_Key") val key: String,
    @SerializedName("Error_Msg") val msg: String
) : Parcelable {

    /**
     * Reads key then message, matching the order writeToParcel writes them; a null string read
     * makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderPaxErrorKeyValue> {
        override fun createFromParcel(parcel: Parcel): TicketOrderPaxErrorKeyValue {
            return TicketOrderPaxErrorKeyValue(parcel)
        }

        override fun newArray(size: Int): Array<TicketOrderPaxErrorKeyValue?> {
            return arrayOfNulls(size)
        }
    }
}
