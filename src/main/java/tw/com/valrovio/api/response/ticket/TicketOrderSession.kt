/*
 * Maps one session option from the response JSON through Gson keys and passes it between
 * components as a Parcelable. It writes three strings and a flag, which createFromParcel reads
 * back in the same order.
 */
package tw.com.valrovio.api.response.ticket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketOrderSession(
    @SerializedName(value = "ShowTimeValue") val sessionKey: String,
    @SerializedName(value = "ShowTimeName") val sessionDescription: String,
    @SerializedName(value = "nums") val count: String,
    @SerializedName(value = "SelectShowTimeMark") val isSelected: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(sessionKey)
            writeString(sessionDescription)
            writeString(count)
            // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
            // non-zero int as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderSession> {

        override fun createFromParcel(source: Parcel): TicketOrderSession {
            return TicketOrderSession(
                sessionKey = source.readString()!!,
                sessionDescription = source.readString()!!,
                count = source.readString()!!,
                isSelected = (source.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<TicketOrderSession?> {
            return arrayOfNulls(size)
        }
    }
}
