/*
 * Holds one piece of member content, mapped from JSON by the Gson names, and lets it travel
 * through a Parcel. writeToParcel writes the four fields in a fixed order, and the nested Creator
 * reads them back in that same order.
 */
package tw.com.valrovio.model.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(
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
        // The flag travels as an int, 1 for true and 0 for false, which matches the readInt() != 0
        // check in createFromParcel.
        dest.writeInt(if (newlineMark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Content> {

        override fun createFromParcel(parcel: Parcel): Content =
            Content(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Content?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }
}
