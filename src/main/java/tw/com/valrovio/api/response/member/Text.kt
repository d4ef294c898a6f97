/*
 * Wraps a single string as a Parcelable, writing and reading just that one value in a Parcel.
 */
package tw.com.valrovio.api.response.member

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One line of a consultation's detail block (Text_List of ConsultDetail).
 */
data class Text(
    @SerializedName("Text") val text: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
            // Reads back the one string writeToParcel wrote; !! throws if it was written as null.
            override fun createFromParcel(parcel: Parcel) = Text(parcel.readString()!!)

            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }
}
