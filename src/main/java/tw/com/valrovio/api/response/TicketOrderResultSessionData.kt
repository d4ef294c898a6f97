/*
 * Carries a title and a preferred-session text, parsed by Gson from the title and content keys,
 * and moves them between components as a Parcel of two strings.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketOrderResultSessionData(
    @SerializedName("title") val title: String,
    @SerializedName("content") val preferredSession: String
) : Parcelable {

    /**
     * Reads title then session text in the order writeToParcel writes them; a null string read
     * makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(preferredSession)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderResultSessionData> {
        override fun createFromParcel(parcel: Parcel): TicketOrderResultSessionData {
            return TicketOrderResultSessionData(parcel)
        }

        override fun newArray(size: Int): Array<TicketOrderResultSessionData?> {
            return arrayOfNulls(size)
        }
    }

}
