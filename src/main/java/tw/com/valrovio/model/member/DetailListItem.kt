/*
 * Describes one ticket detail: a name, a key and a display type, with a list of content entries
 * and a list of files, mapped from JSON by Gson. In a Parcel both lists are flattened inline,
 * content first and then files, each preceded by its size. The Creator reads them back in that
 * same sequence.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailListItem(
    @SerializedName("Ticket_Name")
    val ticketName: String,
    @SerializedName("Item_Key")
    val itemKey: String,
    @SerializedName("Display_Type")
    val displayType: String,
    @SerializedName("Content_List")
    val contentList: List<ContentListItem>,
    @SerializedName("File_List")
    val fileList: List<FileItem>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketName)
        dest.writeString(itemKey)
        dest.writeString(displayType)
        dest.writeInt(contentList.size)
        contentList.forEach { it.writeToParcel(dest, flags) }
        // The file count is written only after every content item, so the reader finds it right
        // where the content list ends.
        dest.writeInt(fileList.size)
        fileList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DetailListItem> {

        override fun createFromParcel(parcel: Parcel): DetailListItem {
            val ticketName = parcel.readString()!!
            val itemKey = parcel.readString()!!
            val displayType = parcel.readString()!!
            // Each list is written as a count followed by each item
            val contentSize = parcel.readInt()
            val contentList = ArrayList<ContentListItem>(contentSize)
            repeat(contentSize) {
                contentList.add(ContentListItem.CREATOR.createFromParcel(parcel))
            }
            // For example, two content items and one file give this layout: the strings, 2, item,
            // item, 1, file.
            val fileSize = parcel.readInt()
            val fileList = ArrayList<FileItem>(fileSize)
            repeat(fileSize) {
                fileList.add(FileItem.CREATOR.createFromParcel(parcel))
            }
            return DetailListItem(ticketName, itemKey, displayType, contentList, fileList)
        }

        override fun newArray(size: Int): Array<DetailListItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailListItem> = Creator()
    }
}
