/*
 * Pairs a consult date with its list of ConsultMessage entries and makes the pair Parcelable. The
 * list is written as a count followed by each entry.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("Consult_Date") val consultDate: String,
    @SerializedName("Consult_Message") val consultMessage: List<ConsultMessage>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<ConsultMessage>().also {
            // Reads the count written by writeToParcel, then that many entries, so a count of zero
            // gives an empty list.
            repeat(parcel.readInt()) { i ->
                it.add(ConsultMessage.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consultDate)
        parcel.writeInt(consultMessage.size)
        // Each entry is written by its own writeToParcel, so this layout must match what
        // ConsultMessage's reader expects.
        consultMessage.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
