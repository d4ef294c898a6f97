/*
 * Carries two optional TourDetail lists, "FlightDetail" and "FlightTime", and parcels them so that
 * null survives the trip. Each list is written as a presence flag, then, if present, a count and
 * its items. CREATOR reads the flag first and returns null when it is 0; otherwise it returns an
 * ArrayList of that many TourDetail records.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlightInfo(
    @SerializedName("FlightDetail") val flightDetail: List<TourDetail>?,
    @SerializedName("FlightTime") val flightTime: List<TourDetail>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the flag 0, while an empty list writes 1 then 0, so the two stay
        // distinct after reading back.
        flightDetail?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        flightTime?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlightInfo> {
            override fun createFromParcel(p: Parcel): FlightInfo {
                // The flag and list must be read in write order, with flightDetail read fully
                // before flightTime, or the second flag would be read from inside the first list.
                val flightDetail = if (p.readInt() != 0) {
                    val size = p.readInt()
                    val list = ArrayList<TourDetail>(size)
                    for (i in 0 until size) {
                        list += TourDetail.CREATOR.createFromParcel(p)
                    }
                    list
                } else {
                    null
                }
                val flightTime = if (p.readInt() != 0) {
                    val size = p.readInt()
                    val list = ArrayList<TourDetail>(size)
                    for (i in 0 until size) {
                        list += TourDetail.CREATOR.createFromParcel(p)
                    }
                    list
                } else {
                    null
                }
                return FlightInfo(flightDetail, flightTime)
            }

            override fun newArray(size: Int) = arrayOfNulls<FlightInfo>(size)
        }
    }
}
