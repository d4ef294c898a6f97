/*
 * Holds the display text for one tour option and its passengers, and flattens it into a Parcel as
 * three strings, then the passenger count, then each passenger in turn. createFromParcel reads the
 * values back in that same sequence.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan

import android.os.Parcel
import android.os.Parcelable

data class TripDomesticOrderSelectPlanTourOptionDisplay(
    val optionValue: String,
    val rentRemark: String,
    val rqRemark: String,
    val paxList: List<TripDomesticOrderSelectPlanPaxDisplay>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionValue)
        dest.writeString(rentRemark)
        dest.writeString(rqRemark)
        dest.writeInt(paxList.size)
        paxList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectPlanTourOptionDisplay> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectPlanTourOptionDisplay =
            TripDomesticOrderSelectPlanTourOptionDisplay(
                optionValue = parcel.readString()!!,
                rentRemark = parcel.readString()!!,
                rqRemark = parcel.readString()!!,
                paxList = List(parcel.readInt()) { TripDomesticOrderSelectPlanPaxDisplay.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<TripDomesticOrderSelectPlanTourOptionDisplay?> =
            arrayOfNulls(size)
    }
}
