/*
 * Describes one input field, a key plus its hint text, which Gson reads from JSON and which can be
 * passed between Android components as a Parcelable.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InputField(
    @SerializedName("Field_Key" ) val fieldKey: String,
    @SerializedName("Field_Hint") val fieldHint: String
) : Parcelable {
    class Creator : Parcelable.Creator<InputField> {
        override fun createFromParcel(parcel: Parcel): InputField {
            // Kotlin evaluates arguments left to right, so the first readString yields fieldKey
            // and the second yields fieldHint. This matches the write order in writeToParcel.
            return InputField(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InputField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputField> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldKey)
        dest.writeString(fieldHint)
    }
}
