/*
 * Holds a titled group of FlightInfo entries from a Gson response. It parcels them as the title,
 * the entry count, then each FlightInfo's own fields in list order. CREATOR rebuilds the list by
 * calling FlightInfo's creator once per counted entry.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Flight(
    @SerializedName("Title") val title: String,
    @SerializedName("FlightList") val flightList: @JvmSuppressWildcards List<FlightInfo>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        val size = flightList.size
        dest.writeInt(size)
        for (item in flightList) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Flight> {
            override fun createFromParcel(p: Parcel): Flight {
                // writeToParcel always writes the title as a non-null String, so the non-null
                // assertion here matches what it produced.
                val title = p.readString()!!
                val size = p.readInt()
                val list = ArrayList<FlightInfo>(size)
                for (i in 0 until size) {
                    list += FlightInfo.CREATOR.createFromParcel(p)
                }
                return Flight(title, list)
            }

            override fun newArray(size: Int) = arrayOfNulls<Flight>(size)
        }
    }
}
