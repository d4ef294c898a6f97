/*
 * Carries a ticket's names, brief, picture URLs, item count, places and items. Gson annotations
 * map it from JSON keys, and it is passed between Android components as a Parcel. writeToParcel
 * writes the five strings, then itemCount, then each list as its size followed by its elements.
 * Creator reads all of this back in the same order.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketStore(
        @SerializedName("Ticket_Name")
        val ticketName: String,
        @SerializedName("English_Name")
        val englishName: String,
        @SerializedName("Ticket_Brief")
        val ticketBrief: String,
        @SerializedName("Pic_Url")
        val picUrl: String,
        @SerializedName("Small_Pic_Url")
        val smallPicUrl: String,
        @SerializedName("Item_Count")
        val itemCount: Int,
        @SerializedName("Place_List")
        val placeList: List<PlaceItem>,
        @SerializedName("Item_List")
        val itemList: List<Item>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketStore> = Creator()
    }

    class Creator : Parcelable.Creator<TicketStore> {
        override fun createFromParcel(parcel: Parcel): TicketStore {
            val ticketName = parcel.readString()!!
            val englishName = parcel.readString()!!
            val ticketBrief = parcel.readString()!!
            val picUrl = parcel.readString()!!
            val smallPicUrl = parcel.readString()!!
            // itemCount is carried as its own value, while the number of items actually read comes
            // from the separate size written before itemList.
            val itemCount = parcel.readInt()
            val placeList = mutableListOf<PlaceItem>()
            // For a store with one place and three items, the reader sees 1, one place, 3 and then
            // three items.
            for (i in 0 until parcel.readInt())
                placeList.add(PlaceItem.CREATOR.createFromParcel(parcel))
            val itemList = mutableListOf<Item>()
            for (i in 0 until parcel.readInt())
                itemList.add(Item.CREATOR.createFromParcel(parcel))
            return TicketStore(ticketName, englishName, ticketBrief, picUrl, smallPicUrl, itemCount, placeList, itemList)
        }

        override fun newArray(size: Int): Array<TicketStore?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketName)
        dest.writeString(englishName)
        dest.writeString(ticketBrief)
        dest.writeString(picUrl)
        dest.writeString(smallPicUrl)
        dest.writeInt(itemCount)
        // placeList has to be written in full before itemList's size, because the reader consumes
        // the parcel strictly in sequence.
        dest.writeInt(placeList.size)
        placeList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(itemList.size)
        itemList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
