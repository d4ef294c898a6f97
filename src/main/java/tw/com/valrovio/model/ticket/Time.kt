/*
 * Holds a show time's display text and value and copies them through a Parcel, text first. Both
 * fields may be null, so readString results are passed on without assertion, and a null that was
 * written comes back as null.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Time(
        @SerializedName("ShowTime_Text")
        val showTimeText: String?,
        @SerializedName("ShowTime_Value")
        val showTimeValue: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Time> = Creator()
    }

    class Creator : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            return Time(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(showTimeText)
        dest.writeString(showTimeValue)
    }
}
