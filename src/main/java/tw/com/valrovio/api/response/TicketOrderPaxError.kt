/*
 * Holds one passenger's order errors, filled by Gson from the named JSON keys, and carries them
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must keep the
 * same order: three ints, two strings, then a count followed by that many nested key-value
 * records.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketOrderPaxError(
    @SerializedName("Pax_No") val paxNo: Int,
    @SerializedName("Item_No") val itemNo: Int,
    @SerializedName("Fare_No") val fareNo: Int,
    @SerializedName("Use_Date") val useDate: String,
    @SerializedName("Show_Time") val showTimeValue: String,
    @SerializedName("ErrorPaxInfo_List") val errorList: List<TicketOrderPaxErrorKeyValue>
) : Parcelable {

    /**
     * Reads fields back in exactly the order writeToParcel writes them, and a null string read
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<TicketOrderPaxErrorKeyValue>().apply {
            // The count prefix decides how many records follow: a count of 2 reads two nested
            // entries, and 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(TicketOrderPaxErrorKeyValue.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paxNo)
        parcel.writeInt(itemNo)
        parcel.writeInt(fareNo)
        parcel.writeString(useDate)
        parcel.writeString(showTimeValue)
        parcel.writeInt(errorList.size)
        errorList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketOrderPaxError> {
        override fun createFromParcel(parcel: Parcel): TicketOrderPaxError {
            return TicketOrderPaxError(parcel)
        }

        override fun newArray(size: Int): Array<TicketOrderPaxError?> {
            return arrayOfNulls(size)
        }
    }
}
