/*
 * Holds one passenger of a tour option: line number, key and ticket value. Gson serializes it by
 * its SerializedName keys, and it is parcelled as an int followed by two strings.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillTourOptionPaxInfo(
    @SerializedName("Pax_Line_No") val paxLineNo: Int,
    @SerializedName("Pax_Key") val key: String,
    @SerializedName("Ticket_Value") val ticketValue: String
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. TripDomesticOrderFillTourOption calls this
     * once for each counted passenger.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paxLineNo)
        parcel.writeString(key)
        parcel.writeString(ticketValue)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android requires. It
     * also lets callers invoke createFromParcel directly on the class name.
     */
    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillTourOptionPaxInfo> {
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillTourOptionPaxInfo(parcel)
        override fun newArray(size: Int): Array<TripDomesticOrderFillTourOptionPaxInfo?> = arrayOfNulls(size)
    }
}
