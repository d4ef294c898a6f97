/*
 * Holds one named value with a boolean mark, mapped by Gson to the Data_ names and parcelled as
 * two strings and an int.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddonInfoPaxOther(
    @SerializedName("Data_Name")
    val name: String,
    @SerializedName("Data_Value")
    val value: String,
    @SerializedName("Data_Mark")
    val isMark: Boolean,
) : Parcelable {
    /**
     * Fields are read in write order; any nonzero int restores the mark as true, and a null string
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
        // The mark is written as 1 or 0.
        dest.writeInt(if (isMark) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillAddonInfoPaxOther> {
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillAddonInfoPaxOther(parcel)

        override fun newArray(size: Int): Array<TripDomesticOrderFillAddonInfoPaxOther?> = Array(size) { null }
    }
}
