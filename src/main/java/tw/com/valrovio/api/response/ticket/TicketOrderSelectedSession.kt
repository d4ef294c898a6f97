/*
 * Carries a fare number, a use date, a session key and a session description between components as
 * a Parcelable. sessionKey and sessionDescription are var, so they can be changed after creation.
 */
package tw.com.valrovio.api.response.ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketOrderSelectedSession(
    val fareNo: Int,
    val useDate: String,
    var sessionKey: String,
    var sessionDescription: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(fareNo)
            writeString(useDate)
            writeString(sessionKey)
            writeString(sessionDescription)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderSelectedSession> {

        override fun createFromParcel(source: Parcel): TicketOrderSelectedSession {
            // The !! reads hold because the constructor types forbid null, so writeToParcel never
            // writes a null string. A parcel from any other source that has null in those places
            // throws here.
            return TicketOrderSelectedSession(
                fareNo = source.readInt(),
                useDate = source.readString()!!,
                sessionKey = source.readString()!!,
                sessionDescription = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TicketOrderSelectedSession?> {
            return arrayOfNulls(size)
        }
    }
}
