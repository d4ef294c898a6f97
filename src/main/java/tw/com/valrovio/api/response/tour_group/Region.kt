/*
 * Groups Destination entries under a region title and passes them through a Parcel. The list size
 * is written before the Destinations so the reader knows how many to rebuild.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Region(

        @SerializedName("Region_Title") val regionTitle: String,

        @SerializedName("Region") val regionList: List<Destination>

) : Parcelable {

    /**
     * Reads in write order: title, then count, then that many Destinations. For example, a count
     * of 3 consumes three Destination records.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            List(source.readInt()) { Destination.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionTitle)
        dest.writeInt(regionList.size)
        for (destination in regionList) {
            destination.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {

            override fun createFromParcel(source: Parcel): Region = Region(source)

            override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)

        }

    }

}
