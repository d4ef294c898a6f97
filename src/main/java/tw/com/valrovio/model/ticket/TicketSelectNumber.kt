/*
 * Holds ticket quantity and date-selection data (validity range, forbidden dates and weekdays,
 * show times, fares, GA4 parameters), read with Gson and moved across Android components as a
 * Parcel. writeToParcel and createFromParcel share a positional layout. Each nullable nested list
 * or object is preceded by an int presence flag, 1 or 0, and each list also carries a count. The
 * nested items parcel themselves through their own CREATOR and writeToParcel.
 */
package tw.com.valrovio.model.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.ticket.TicketGA4Param

data class TicketSelectNumber(

        @SerializedName("Account_Type")
        val accountType: String,

        @SerializedName("Item_No")
        val itemNo: String,

        @SerializedName("Date_Mark")
        val dateMark: Boolean,

        @SerializedName("Effect_Start_Date")
        val effectStartDate: String,

        @SerializedName("Effect_End_Date")
        val effectEndDate: String,

        @SerializedName("Forbid_Dates")
        val forbidDates: List<String>?,

        @SerializedName("Forbid_Weekdays")
        val forbidWeekDay: List<String>?,

        @SerializedName("ShowTimes_List")
        val showTimesList: List<Time>?,

        @SerializedName("Fare_List")
        val selectNumberFareList: List<TicketSelectNumberFareItem>?,

        @SerializedName("GA4")
        val ticketGA4Param: TicketGA4Param?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TicketSelectNumber> {
        override fun createFromParcel(parcel: Parcel): TicketSelectNumber {
            // The first four strings are read with !!, which relies on the non-null constructor
            // fields having been written. After that, each flag read decides whether the next
            // count or object is read or is skipped as null.
            return TicketSelectNumber(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if(parcel.readInt() == 0) null
                    else arrayListOf<Time>().apply {
                        // Reads the count written before the items, then rebuilds that many Time
                        // entries in order.
                        repeat(parcel.readInt()) {
                            add(Time.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if(parcel.readInt() == 0) null
                    else arrayListOf<TicketSelectNumberFareItem>().apply {
                        // Works like the show-times block: a count, then each fare item rebuilt by
                        // its own CREATOR.
                        repeat(parcel.readInt()) {
                            add(TicketSelectNumberFareItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if(parcel.readInt() == 0) null
                    else TicketGA4Param.CREATOR.createFromParcel(parcel)
                    )
        }

        override fun newArray(size: Int): Array<TicketSelectNumber?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountType)
        dest.writeString(itemNo)
        // compareTo(false) gives 1 for true and 0 for false. The reader maps any non-zero value
        // back to true.
        dest.writeInt(dateMark.compareTo(false))
        dest.writeString(effectStartDate)
        dest.writeString(effectEndDate)
        // A null list is written as length -1, which createStringArrayList turns back into null.
        // This is why these two lists need no separate flag.
        dest.writeStringList(forbidDates)
        dest.writeStringList(forbidWeekDay)
        // A non-null list writes flag 1, its size, and then each Time. For example, two show times
        // become 1, 2, and then two Time records. run returns Unit, so the elvis writes 0 only
        // when the list is null.
        showTimesList?.run {
            dest.writeInt(1)
            dest.writeInt(this.size)
            this.forEach {
                it.writeToParcel(dest,flags)
            }
        }?:dest.writeInt(0)
        selectNumberFareList?.run {
            dest.writeInt(1)
            dest.writeInt(this.size)
            this.forEach {
                it.writeToParcel(dest,flags)
            }
        }?:dest.writeInt(0)
        // A non-null GA4 object writes flag 1 and then its own fields. A null object writes only
        // 0.
        ticketGA4Param?.run {
            dest.writeInt(1)
            this.writeToParcel(dest,flags)
        }?:dest.writeInt(0)
    }
}
