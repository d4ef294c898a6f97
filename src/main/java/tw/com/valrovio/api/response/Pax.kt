/*
 * Holds one fare item and its PaxInfo list, read from JSON by Gson and made Parcelable by hand.
 * writeToParcel and Creator.createFromParcel must keep the same field order. The list goes into
 * the parcel as a count followed by each PaxInfo's own data.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pax(
        @SerializedName("Fare_No")
        val fareNo: Int,
        @SerializedName("Item_No")
        val itemNo: Int,
        @SerializedName("Ticket_Name")
        val ticketName: String,
        @SerializedName("Use_Date")
        val useDate: String,
        @SerializedName("Show_Time_Text")
        val showTimeText: String,
        @SerializedName("Show_Time_Value")
        val showTimeValue: String,
        @SerializedName("PaxInfo_List")
        val paxInfoList: List<PaxInfo>
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pax> = Creator()
    }

    class Creator : Parcelable.Creator<Pax> {

        override fun createFromParcel(parcel: Parcel): Pax {
            val fareNo = parcel.readInt()
            val itemNo = parcel.readInt()
            // The !! throws if a null string comes back, but writeToParcel only writes these
            // non-null properties.
            val ticketName = parcel.readString()!!
            val useDate = parcel.readString()!!
            val showTimeText = parcel.readString()!!
            val showTimeValue = parcel.readString()!!
            val paxInfoCount = parcel.readInt()
            // Reads the count written before the list, then builds that many PaxInfo entries from
            // the same parcel in order; a count of 0 yields an empty list.
            val paxInfoList = MutableList(paxInfoCount) { PaxInfo.CREATOR.createFromParcel(parcel) }
            return Pax(fareNo, itemNo, ticketName, useDate, showTimeText, showTimeValue, paxInfoList)
        }

        override fun newArray(size: Int): Array<Pax?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fareNo)
        dest.writeInt(itemNo)
        dest.writeString(ticketName)
        dest.writeString(useDate)
        dest.writeString(showTimeText)
        dest.writeString(showTimeValue)
        dest.writeInt(paxInfoList.size)
        for (i in paxInfoList) {
            i.writeToParcel(dest, flags)
        }
    }
}
