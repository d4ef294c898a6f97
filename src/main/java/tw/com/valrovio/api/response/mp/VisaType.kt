/*
 * Pairs a display text with a value read from JSON and parcels them as two strings, text first and
 * value second, which is the order createFromParcel reads them back in.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VisaType(
    @SerializedName("Type_Text") val text: String,
    @SerializedName("Type_Value") val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisaType> = Creator()
    }

    class Creator : Parcelable.Creator<VisaType> {
        /**
         * Arguments are evaluated left to right, so the first string read becomes text.
         */
        override fun createFromParcel(parcel: Parcel): VisaType =
            VisaType(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<VisaType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(value)
        }
    }
}
