/*
 * Holds a text/type pair that Gson fills from the "Text" and "Type" JSON keys, and carries it
 * through an Android Parcel as two strings written and read back in the same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("Text") val text: String,
    @SerializedName("Type") val type: String,
) : Parcelable {
    class Creator : Parcelable.Creator<Content> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and a null string fails the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel) = Content(
            text = parcel.readString()!!,
            type = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(type)
    }
}
