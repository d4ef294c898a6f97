/*
 * Holds a ticket show-time response that Gson maps from ShowTimeNote and APIShowTimeList, and lets
 * it travel through an Android Parcel. writeToParcel writes the note, then the session count, then
 * each session. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package tw.com.valrovio.api.response.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TicketOrderSessionResponse(
    @SerializedName("ShowTimeNote")
    val note: String,
    @SerializedName("APIShowTimeList")
    val sessionList: List<TicketOrderSession>
) : BaseResponse(), Parcelable {
    // The list is stored as its size followed by each session's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { TicketOrderSession.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The writes must stay in the order the Parcel constructor reads them, because a Parcel holds
     * values by position and carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
        parcel.writeInt(sessionList.size)
        for (session in sessionList) {
            session.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderSessionResponse> {
        override fun createFromParcel(parcel: Parcel): TicketOrderSessionResponse {
            return TicketOrderSessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<TicketOrderSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
