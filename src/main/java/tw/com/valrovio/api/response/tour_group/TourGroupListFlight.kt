/*
 * Outbound and return flight lists for a tour group, filled by Gson and made Parcelable by hand.
 * Each list goes out as a presence flag, then its size and its elements, so null and empty lists
 * come back as different values.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupListFlight(@SerializedName("FlightData_GoList") val goList: List<TourGroupFlight>?,
                               @SerializedName("FlightData_BackList") val backList: List<TourGroupFlight>?) :
        Parcelable {

    override fun describeContents() = 0

    /**
     * Example: two outbound flights and a null return list write 1, 2, flight, flight, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (goList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goList.size)
            goList.forEach { it.writeToParcel(dest, flags) }
        }
        if (backList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backList.size)
            backList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TourGroupListFlight> {
        /**
         * The first readInt is the flag; only when it is nonzero does a second readInt give the
         * size that List uses to read that many elements.
         */
        override fun createFromParcel(parcel: Parcel) =
                TourGroupListFlight(if (parcel.readInt() == 0) null
                                    else List(parcel.readInt()) {
                                        // Elements were written without a class name, so the
                                        // TourGroupFlight creator reads them directly.
                                        parcelableCreator<TourGroupFlight>().createFromParcel(
                                                parcel)
                                    },
                                    if (parcel.readInt() == 0) null
                                    else List(parcel.readInt()) {
                                        parcelableCreator<TourGroupFlight>().createFromParcel(
                                                parcel)
                                    })

        override fun newArray(size: Int): Array<TourGroupListFlight?> {
            return arrayOfNulls(size)
        }
    }
}
