/*
 * Pairs a ticket name with its passengers' title and value entries. The list is parcelled as a
 * count followed by each OrderDetailPax written in turn.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketPax(
    @SerializedName("Ticket_Name") val ticketName: String,
    @SerializedName("Pax_List") val paxList: List<OrderDetailPax>,
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.run {
            // The count written by writeToParcel sets how many entries to read. Each
            // createFromParcel moves the parcel past one entry, so a size of 2 reads two title and
            // value string pairs.
            val size = readInt()
            MutableList(size) { OrderDetailPax.CREATOR.createFromParcel(source) }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ticketName)
        writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketPax> = object : Parcelable.Creator<TicketPax> {
            override fun createFromParcel(source: Parcel): TicketPax = TicketPax(source)
            override fun newArray(size: Int): Array<TicketPax?> = arrayOfNulls(size)
        }
    }
}
