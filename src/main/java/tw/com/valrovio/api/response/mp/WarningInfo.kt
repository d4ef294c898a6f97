/*
 * Carries a warning message, two flags and a second message read from JSON. It parcels them in a
 * fixed order: the message string, the display flag and stop-booking flag as ints, then the second
 * string.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WarningInfo(
    @SerializedName("Warning_Message") val warningMessage: String,
    @SerializedName("Warning_Display") val warningDisplay: Boolean,
    @SerializedName("StopBooking_Mark") val stopBookingMark: Boolean,
    @SerializedName("InAvailable_Warning") val inAvailableWarning: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningInfo> = Creator()
    }

    class Creator : Parcelable.Creator<WarningInfo> {
        /**
         * Each Boolean is read as an int where any nonzero value is true, matching the 1 or 0 that
         * writeToParcel writes. The two readInt calls run left to right, so warningDisplay takes
         * the first.
         */
        override fun createFromParcel(parcel: Parcel): WarningInfo =
            WarningInfo(
                parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!
            )

        override fun newArray(size: Int): Array<WarningInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(warningMessage)
            writeInt(if (warningDisplay) 1 else 0)
            writeInt(if (stopBookingMark) 1 else 0)
            writeString(inAvailableWarning)
        }
    }
}
