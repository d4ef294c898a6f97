/*
 * Holds a text/value pair that Gson fills from the "Text" and "Value" JSON keys, and carries it
 * through an Android Parcel as two strings written and read back in the same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("Text") val text: String,
    @SerializedName("Value") val value: String,
) : Parcelable {
    class Creator : Parcelable.Creator<Contact> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and a null string fails the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel) = Contact(
            text = parcel.readString()!!,
            value = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Contact>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
    }
}
