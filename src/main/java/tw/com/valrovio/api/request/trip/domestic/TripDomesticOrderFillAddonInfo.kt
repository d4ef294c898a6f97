/*
 * Describes one add-on by number and Addon_Type, with its list of
 * TripDomesticOrderFillAddonInfoPax entries. It is the innermost level parceled by
 * TripDomesticOrderFillAddonData. Fields go out in declaration order with a size prefix on the
 * list, and the constructor reads them back in that order.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillAddonInfo(
    @SerializedName("Addon_No")
    val addonNo: Int,
    @SerializedName("Addon_Type")
    val type: String,
    @SerializedName("Addon_Pax_List")
    val paxList: List<TripDomesticOrderFillAddonInfoPax>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        MutableList(parcel.readInt()) {
            // Each pax is read through TripDomesticOrderFillAddonInfoPax.CREATOR. That type's
            // writeToParcel and createFromParcel must consume the same bytes, or every later field
            // in the parcel shifts.
            TripDomesticOrderFillAddonInfoPax.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addonNo)
        dest.writeString(type)
        dest.writeInt(paxList.size)
        paxList.forEach {
            // Each pax is written inline with no type marker, matching the CREATOR call used when
            // reading.
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillAddonInfo> {
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillAddonInfo {
            return TripDomesticOrderFillAddonInfo(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticOrderFillAddonInfo?> {
            return arrayOfNulls(size)
        }
    }
}
