package tw.com.valrovio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One option as a key and the text shown for it. Served option lists name the key Option_Value and
 * the text Option_Text, so a list such as Option_List parses straight into this; search histories
 * are kept as Gson JSON of the same shape. The hand-written CREATOR lets other hand-written
 * Parcelables read one in place with `KeyValue.CREATOR.createFromParcel(parcel)`.
 */
data class KeyValue(
    @SerializedName("Option_Value") val key: String,
    @SerializedName("Option_Text") val value: String
) : Parcelable {

    /**
     * Reads key then value, the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KeyValue> {
        override fun createFromParcel(parcel: Parcel): KeyValue = KeyValue(parcel)

        override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
    }
}
