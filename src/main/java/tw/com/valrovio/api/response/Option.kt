package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One choice of a form field's drop-down (a traveller field, an exchange field, the sales person):
 * [key] is the text shown, [value] what the order sends. InputItem also uses it for a filled field,
 * with the field's key and its entered value.
 */
data class Option(
    @SerializedName("Option_Key")
    val key: String,
    @SerializedName("Option_Value")
    val value: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option =
            Option(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }
}
