/*
 * Holds a region name with its list of Location records, filled from JSON through Gson's
 * serialized names and passed between Android components as a Parcelable. writeToParcel writes a
 * count, each location, then the name, and Creator reads the same fields in the same order, so
 * both sides must change together.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Region(
        @SerializedName("Location_List") val locationList: List<Location>,
        @SerializedName("Region") val region: String): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many Location records to read before
        // it reaches the region string.
        dest.writeInt(locationList.size)
        for (location in locationList) { location.writeToParcel(dest, flags) }
        dest.writeString(region)
    }

    class Creator : Parcelable.Creator<Region> {
        override fun createFromParcel(source: Parcel): Region {
            val size = source.readInt()
            val locationList = ArrayList<Location>(size)
            for (i in 0 until size) {
                locationList.add(Location.CREATOR.createFromParcel(source))
            }
            // The region string is asserted non-null, so a parcel that lacks it throws here rather
            // than building a Region.
            return Region(locationList, source.readString()!!)
        }

        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = Creator()
    }
}
