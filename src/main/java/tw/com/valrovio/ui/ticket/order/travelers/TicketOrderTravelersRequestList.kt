/*
 * Writes and reads the traveler requests and an optional list of selected sessions through a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same order: traveler count and
 * items, then a null flag, then the session count and items if the list is present.
 */
package tw.com.valrovio.ui.ticket.order.travelers

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tw.com.valrovio.api.request.TicketOrderTravelersRequest
import tw.com.valrovio.api.response.ticket.TicketOrderSelectedSession

data class TicketOrderTravelersRequestList(
    var travelersList: List<TicketOrderTravelersRequest> = emptyList(),
    var selectedSessionList: List<TicketOrderSelectedSession>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many records to read; two travelers write
        // 2 and then two records.
        dest.writeInt(travelersList.size)
        travelersList.forEach {
            it.writeToParcel(dest, flags)
        }
        // The flag is 0 for null and 1 for present. An empty list that is present writes 1 and
        // then 0, and it reads back as empty, not null.
        if (selectedSessionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedSessionList!!.size)
            selectedSessionList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TicketOrderTravelersRequestList> {
        override fun createFromParcel(parcel: Parcel): TicketOrderTravelersRequestList {
            var size = parcel.readInt()
            val travelersList = mutableListOf<TicketOrderTravelersRequest>()
            // Counts down from the size that was written; a count of zero gives an empty list.
            while (size > 0) {
                travelersList.add(parcelableCreator<TicketOrderTravelersRequest>().createFromParcel(parcel))
                size -= 1
            }
            size = parcel.readInt()
            var selectedSessionList: MutableList<TicketOrderSelectedSession>? = null
            // Any flag other than 0 means the list is present; the next int is its size.
            if (size != 0) {
                selectedSessionList = mutableListOf()
                size = parcel.readInt()
                while (size > 0) {
                    selectedSessionList.add(
                        TicketOrderSelectedSession.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                    size -= 1
                }
            }
            return TicketOrderTravelersRequestList(travelersList, selectedSessionList)
        }

        override fun newArray(size: Int): Array<TicketOrderTravelersRequestList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOrderTravelersRequestList> = Creator()
    }
}
