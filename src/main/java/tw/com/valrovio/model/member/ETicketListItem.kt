/*
 * Holds one e-ticket entry that Gson fills from the JSON keys below, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes the three strings,
 * then each list as a count followed by each element's own parcel data. Creator.createFromParcel
 * reads everything back in that same order and hands elements to DetailListItem.CREATOR and
 * DataListItem.CREATOR. The parcel carries no field names, so both methods must be changed
 * together.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ETicketListItem(
    @SerializedName("ETicket_Title")        val title: String,
    @SerializedName("ETicket_Desc")         val description: String,
    @SerializedName("Order_No")             val orderNo: String,
    @SerializedName("ETicketDetail_List")   val detailList: List<DetailListItem>,
    @SerializedName("ItemData_List")        val dataList: List<DataListItem>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(orderNo)
        // The size goes first so the reader knows how many elements follow; two details write 2,
        // then two element blocks.
        dest.writeInt(detailList.size)
        detailList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(dataList.size)
        dataList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ETicketListItem> {
        override fun createFromParcel(parcel: Parcel): ETicketListItem {
            // readString() returns a nullable value, so !! throws if a null string sits at this
            // position.
            val title           = parcel.readString()!!
            val description     = parcel.readString()!!
            val orderNo         = parcel.readString()!!
            val detailListSize  = parcel.readInt()
            val detailsList     = ArrayList<DetailListItem>(detailListSize).apply {
                var detailListIndex = 0
                // The loop runs exactly detailListSize times, and a size of zero adds nothing.
                while (detailListIndex != detailListSize) {
                    add(DetailListItem.CREATOR.createFromParcel(parcel))
                    detailListIndex++
                }
            }
            val dataListSize    = parcel.readInt()
            val dataList        = ArrayList<DataListItem>(dataListSize).apply {
                var dataListIndex = 0
                while (dataListIndex != dataListSize) {
                    add(DataListItem.CREATOR.createFromParcel(parcel))
                    dataListIndex++
                }
            }
            return ETicketListItem(title, description, orderNo, detailsList, dataList)
        }

        override fun newArray(size: Int): Array<ETicketListItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ETicketListItem> = Creator()
    }
}
