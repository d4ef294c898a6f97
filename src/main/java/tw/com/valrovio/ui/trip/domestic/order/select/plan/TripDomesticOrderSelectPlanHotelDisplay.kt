/*
 * Carries a hotel title and content across Android parcels, writing and reading the two strings in
 * the same order.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import android.os.Parcel
import android.os.Parcelable

data class TripDomesticOrderSelectPlanHotelDisplay(
    val title: String,
    val content: String
) : Parcelable {
    /**
     * Reads title and then content to mirror writeToParcel; a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectPlanHotelDisplay> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectPlanHotelDisplay {
            return TripDomesticOrderSelectPlanHotelDisplay(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderSelectPlanHotelDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
