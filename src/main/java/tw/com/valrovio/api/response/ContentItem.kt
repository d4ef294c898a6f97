/*
 * Holds one content entry that Gson fills from JSON and that Android can pass between components
 * as a Parcelable, written field by field and rebuilt through CREATOR.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentItem(
    @SerializedName("Content_Value")
    val contentValue: String?,
    @SerializedName("Content_Type")
    val contentType: String,
    @SerializedName("Link_Value")
    val linkValue: String,
    @SerializedName("Newline_Mark")
    val newlineMark: Boolean
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; contentValue may be null, but a null contentType or
     * linkValue throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentValue)
        parcel.writeString(contentType)
        parcel.writeString(linkValue)
        // The Boolean goes out as an Int, 1 or 0, and is read back by comparing it to 0.
        parcel.writeInt(if (newlineMark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            return ContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
