/*
 * Carries a pax key, value and count across Android parcels, writing and reading the fields in a
 * fixed shared order.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import android.os.Parcel
import android.os.Parcelable

data class TripDomesticOrderSelectPlanPaxDisplay(
    val key: String,
    val value: String,
    val count: Int
) : Parcelable {
    /**
     * Reads key, then value, then count, matching writeToParcel; a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectPlanPaxDisplay> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectPlanPaxDisplay {
            return TripDomesticOrderSelectPlanPaxDisplay(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderSelectPlanPaxDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
