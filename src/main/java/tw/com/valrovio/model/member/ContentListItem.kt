/*
 * Holds one content entry of a list, mapped from JSON by the Gson names, and carries it across a
 * Parcel. Its field layout matches Content, but the two are separate types and cannot be swapped
 * for each other in code.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentListItem(
    @SerializedName("Content_Value")
    val contentValue: String,
    @SerializedName("Content_Type")
    val contentType: String,
    @SerializedName("Link_Value")
    val linkValue: String,
    @SerializedName("Newline_Mark")
    val newlineMark: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentValue)
        dest.writeString(contentType)
        dest.writeString(linkValue)
        dest.writeInt(if (newlineMark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContentListItem> {

        /**
         * Reads the three strings and then the int in exactly the order writeToParcel wrote them.
         * The non-null assertions throw if a string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): ContentListItem =
            ContentListItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ContentListItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentListItem> = Creator()
    }
}
