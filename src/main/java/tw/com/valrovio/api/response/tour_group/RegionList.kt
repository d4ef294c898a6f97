/*
 * Nests Region lists under an area name, read from the JSON key Area_Name. It forms the outer
 * level of an area, region and destination hierarchy carried through a Parcel.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegionList(

        @SerializedName("Area_Name") val areaTitle: String,

        @SerializedName("Region") val region: List<Region>

) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString()!!,
            List(source.readInt()) { Region.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    /**
     * Writes the name, then the size, then each Region, and each Region writes its own
     * Destinations. The constructor must read everything back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(areaTitle)
        dest.writeInt(region.size)
        for (regionItem in region) {
            regionItem.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegionList> = object : Parcelable.Creator<RegionList> {
            override fun createFromParcel(source: Parcel): RegionList = RegionList(source)
            override fun newArray(size: Int): Array<RegionList?> = arrayOfNulls(size)
        }

    }

}
