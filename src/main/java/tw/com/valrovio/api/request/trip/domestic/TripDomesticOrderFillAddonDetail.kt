/*
 * Top of the add-on tree here: an Addon_Value string held as key plus per-day
 * TripDomesticOrderFillAddonData items. Writing recurses Detail to Data to Info to pax list, and
 * reading mirrors that nesting. The whole tree is flattened into one parcel with a size prefix
 * before each list.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddonDetail(
    @SerializedName("Addon_Value")
    val key: String,
    @SerializedName("Addon_List")
    val dataList: List<TripDomesticOrderFillAddonData>
) : Parcelable {
    /**
     * The !! throws NullPointerException if a null string is read at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MutableList(parcel.readInt()) {
            TripDomesticOrderFillAddonData.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // This size prefix is consumed by the constructor's MutableList before any day entry is
        // read.
        dest.writeInt(dataList.size)
        dataList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillAddonDetail> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillAddonDetail {
            return TripDomesticOrderFillAddonDetail(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillAddonDetail?> {
            return arrayOfNulls(size)
        }
    }
}
