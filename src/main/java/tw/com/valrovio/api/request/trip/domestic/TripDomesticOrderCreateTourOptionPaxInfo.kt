/*
 * Describes one Pax line in a tour-option order: line number, Pax_Key, ticket value and a list of
 * TripDomesticOrderCreateTourOptionPaxData entries. Parceling writes the scalars, then the list
 * size, then each entry inline, and the constructor reads back the same sequence.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderCreateTourOptionPaxInfo(
    @SerializedName("Pax_Line_No")
    val paxLineNo: Int,
    @SerializedName("Pax_Key")
    val key: String,
    @SerializedName("Ticket_Value")
    val ticketValue: String,
    @SerializedName("Pax_Data")
    val paxDataList: List<TripDomesticOrderCreateTourOptionPaxData>
) : Parcelable {
    /**
     * With two entries the parcel holds int, string, string, 2, then both entries' fields in turn,
     * and reading must consume exactly that.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),    // Pax_Line_No
        parcel.readString()!!, // Pax_Key
        parcel.readString()!!, // Ticket_Value
        MutableList(parcel.readInt()) {                    // Pax_Data's size
            TripDomesticOrderCreateTourOptionPaxData.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paxLineNo)
        dest.writeString(key)
        dest.writeString(ticketValue)
        // The count must come before the entries, because the constructor sizes the list from it
        // before reading any entry.
        dest.writeInt(paxDataList.size)
        paxDataList.forEach {
            // Entries are written inline with no class marker, so the reader must already know the
            // element type.
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderCreateTourOptionPaxInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderCreateTourOptionPaxInfo {
            return TripDomesticOrderCreateTourOptionPaxInfo(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderCreateTourOptionPaxInfo?> {
            return arrayOfNulls(size)
        }
    }
}
