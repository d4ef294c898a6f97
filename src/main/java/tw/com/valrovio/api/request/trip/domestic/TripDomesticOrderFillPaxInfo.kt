/*
 * Holds one passenger's line number, key and list of data items. Parcelling writes the two
 * scalars, then the list size, then each item through its own writeToParcel, and the parcel
 * constructor reads them back in that order.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPaxInfo(
    @SerializedName("Pax_Line_No")
    val paxLineNo: Int,
    @SerializedName("Pax_Key")
    val paxKey: String,
    @SerializedName("Pax_Data")
    val paxData: List<TripDomesticOrderFillPaxData>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<TripDomesticOrderFillPaxData>(size).apply {
                repeat(size) {
                    add(TripDomesticOrderFillPaxData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paxLineNo)
        dest.writeString(paxKey)
        dest.writeInt(paxData.size)
        paxData.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPaxInfo> {
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillPaxInfo(parcel)

        override fun newArray(size: Int): Array<TripDomesticOrderFillPaxInfo?> = Array(size) { null }
    }
}
