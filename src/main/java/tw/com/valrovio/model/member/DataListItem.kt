/*
 * Groups a titled, keyed item with its ContentListItem entries, parsed from JSON and passed
 * through a Parcel. writeToParcel flattens the nested list by writing a count and then each item
 * inline. createFromParcel rebuilds the list by reading that count and handing each item to
 * ContentListItem.CREATOR, so both sides must keep this order.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataListItem(
    @SerializedName("Item_Title")
    val itemTitle: String,
    @SerializedName("Item_Key")
    val itemKey: String,
    @SerializedName("Display_Type")
    val displayType: String,
    @SerializedName("Content_List")
    val contentList: List<ContentListItem>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemTitle)
        dest.writeString(itemKey)
        dest.writeString(displayType)
        dest.writeInt(contentList.size)
        contentList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataListItem> {

        override fun createFromParcel(parcel: Parcel): DataListItem {
            val itemTitle = parcel.readString()!!
            val itemKey = parcel.readString()!!
            val displayType = parcel.readString()!!
            // The list is written as a count followed by each item
            val contentSize = parcel.readInt()
            val contentList = ArrayList<ContentListItem>(contentSize)
            // Each call reads exactly one item's four values from the parcel. A count of 0 skips
            // the loop and gives an empty list, and a count of 2 reads eight values.
            repeat(contentSize) {
                contentList.add(ContentListItem.CREATOR.createFromParcel(parcel))
            }
            return DataListItem(itemTitle, itemKey, displayType, contentList)
        }

        override fun newArray(size: Int): Array<DataListItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataListItem> = Creator()
    }
}
