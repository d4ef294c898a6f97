/*
 * Carries a titled list of Content entries from Gson-parsed JSON and copies it through an Android
 * Parcel, where writeToParcel and CREATOR.createFromParcel must use the same field order: count,
 * entries, title.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderInfo constructor(
    @SerializedName(value = "Content_List")
    val contentList: List<Content>,
    @SerializedName("Title")
    val title: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first; for example 3 here makes createFromParcel build exactly three
        // Content entries before it reads the title.
        dest.writeInt(contentList.size)
        for (content in contentList) {
            content.writeToParcel(dest, flags)
        }
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {

        override fun createFromParcel(parcel: Parcel): OrderInfo {
            val size = parcel.readInt()
            val contentList = List(size) {
                Content.CREATOR.createFromParcel(parcel)
            }
            val title = parcel.readString()!!

            return OrderInfo(contentList, title)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
