/*
 * Describes one cart line (fare, date, show time, item count and an optional session) mapped to
 * JSON by Gson and parceled for Android. The six strings are written in declaration order and read
 * back in that same order, so a new field must go at the same position in both methods.
 */
package tw.com.valrovio.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketOrderRequestFareItem(
        @SerializedName(value = "Fare_No")
        var fareNo: String,
        @SerializedName(value = "Use_Date")
        var useDate: String,
        @SerializedName(value = "Show_Time")
        var showTime: String,
        @SerializedName(value = "Item_Nos")
        var count: String,
        @SerializedName(value = "ApiShowTimeValue")
        var sessionKey: String?,
        @SerializedName(value = "ApiShowTimeName")
        var sessionDescription: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fareNo)
        dest.writeString(useDate)
        dest.writeString(showTime)
        dest.writeString(count)
        // The last two fields may be null and are written as they are.
        dest.writeString(sessionKey)
        dest.writeString(sessionDescription)
    }

    class Creator : Parcelable.Creator<TicketOrderRequestFareItem> {
        override fun createFromParcel(parcel: Parcel): TicketOrderRequestFareItem {
            // The first four fields are required, and a null read here throws.
            val fareNo = parcel.readString()!!
            val useDate = parcel.readString()!!
            val showTime = parcel.readString()!!
            val count = parcel.readString()!!
            val sessionKey = parcel.readString()
            val sessionDescription = parcel.readString()
            return TicketOrderRequestFareItem(fareNo, useDate, showTime, count, sessionKey, sessionDescription)
        }

        override fun newArray(size: Int): Array<TicketOrderRequestFareItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOrderRequestFareItem> = Creator()
    }
}
