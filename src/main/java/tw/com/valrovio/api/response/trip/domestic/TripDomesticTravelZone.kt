/*
 * Represents one travel zone with its option list and implements Parcelable by hand. writeToParcel
 * writes the zone name, then a count, then each option. Creator reads these back in exactly that
 * order, so any change to one side must be mirrored in the other.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticTravelZone(
    @SerializedName("Travel_Zone")
    val travelZone: String,
    @SerializedName("Zone_List")
    val zoneList: List<TripDomesticOption>
) : Parcelable {
    class Creator : Parcelable.Creator<TripDomesticTravelZone> {
        override fun createFromParcel(parcel: Parcel): TripDomesticTravelZone {
            val travelZone = parcel.readString()!!
            // Reads the count first, then calls createFromParcel that many times in order, so a
            // count of 3 consumes three options.
            val zoneList = List(parcel.readInt()) {
                TripDomesticOption.CREATOR.createFromParcel(parcel)
            }
            return TripDomesticTravelZone(travelZone, zoneList)
        }

        override fun newArray(size: Int): Array<TripDomesticTravelZone?> {
            return arrayOfNulls<TripDomesticTravelZone>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticTravelZone> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(travelZone)
        // The size must precede the items because the reader uses it to know how many options to
        // read.
        parcel.writeInt(zoneList.size)
        zoneList.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }
}
