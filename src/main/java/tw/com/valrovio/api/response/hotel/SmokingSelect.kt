/*
 * Holds one smoking choice as Gson reads it, made Parcelable so it can go into a Bundle or Intent;
 * text and then value are written to the parcel, and read back in that same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One smoking preference a room offers ("Smoking_Select"): the text shown and the value sent back.
 */
data class SmokingSelect(
    @SerializedName("Text")
    val text: String,
    @SerializedName("Value")
    val value: String
) : Parcelable {
    /**
     * Reads in writeToParcel's order: text first, then value. A null string in the parcel throws
     * at the !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmokingSelect> {
        override fun createFromParcel(parcel: Parcel): SmokingSelect {
            return SmokingSelect(parcel)
        }

        override fun newArray(size: Int): Array<SmokingSelect?> {
            return arrayOfNulls(size)
        }
    }
}
