/*
 * A parcelable title with a text list, written by hand: the title, the list size, then each Text,
 * which Creator reads back in that same order.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsultDetail(
    @SerializedName("Title") val title: String,
    @SerializedName("Text_List") val textList: List<Text>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count goes before the items so createFromParcel knows how many Texts to read.
        dest.writeInt(textList.size)
        textList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ConsultDetail> {
        override fun createFromParcel(parcel: Parcel): ConsultDetail {
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = List(size) { Text.CREATOR.createFromParcel(parcel) }
            return ConsultDetail(title, list)
        }

        override fun newArray(size: Int): Array<ConsultDetail?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultDetail> = Creator()
    }
}
