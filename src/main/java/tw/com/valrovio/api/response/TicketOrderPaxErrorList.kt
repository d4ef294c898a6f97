/*
 * Wraps a list of passenger errors so the whole set travels as one Parcel, written as a size
 * prefix followed by each entry's own fields.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

data class TicketOrderPaxErrorList(
    var paxErrorList: List<TicketOrderPaxError> = listOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<TicketOrderPaxError>().apply {
            // Reads the count first, then builds that many entries with the element's own parcel
            // layout, matching writeToParcel.
            repeat(parcel.readInt()) {
                add(TicketOrderPaxError.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paxErrorList.size)
        paxErrorList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderPaxErrorList> {
        override fun createFromParcel(parcel: Parcel): TicketOrderPaxErrorList {
            return TicketOrderPaxErrorList(parcel)
        }

        override fun newArray(size: Int): Array<TicketOrderPaxErrorList?> {
            return arrayOfNulls(size)
        }
    }
}
