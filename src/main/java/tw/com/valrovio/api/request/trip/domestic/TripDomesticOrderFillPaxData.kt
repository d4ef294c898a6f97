/*
 * Holds one passenger data item as a name, a value and a boolean mark, with Gson names from the
 * annotations and a parcel form of two strings followed by an int.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPaxData(
    @SerializedName("Data_Name")
    val dataName: String,
    @SerializedName("Data_Value")
    val dataValue: String,
    @SerializedName("Data_Mark")
    val dataMark: Boolean
) : Parcelable {
    /**
     * Reads in write order; any nonzero int restores the mark as true, and a null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dataName)
        dest.writeString(dataValue)
        dest.writeInt(if (dataMark) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPaxData> {
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillPaxData(parcel)

        override fun newArray(size: Int): Array<TripDomesticOrderFillPaxData?> = Array(size) { null }
    }
}
