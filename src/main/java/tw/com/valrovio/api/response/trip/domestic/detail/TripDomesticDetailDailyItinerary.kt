/*
 * Groups a tab title, a day number and a list of TripDomesticDetailSpot items from JSON, and
 * flattens the whole group, nested spots included, into a Parcel. writeToParcel writes the two
 * strings, then the spot count, then each spot in place. The Creator reads the same sequence back
 * in the same order, so any change to one side must be mirrored on the other.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripDomesticDetailDailyItinerary(
    @SerializedName("tabTitle") val tabTitle: String,
    @SerializedName("Day_No") val dayNo: String,
    @SerializedName("SightContentsList") val spotList: List<TripDomesticDetailSpot>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(tabTitle)
            writeString(dayNo)
            // The count prefix tells the reader how many spot records follow, since the spots are
            // written inline with no per-item marker.
            writeInt(spotList.size)
            for (spot in spotList) {
                // Each spot writes its own fields straight into the same parcel, so the reader
                // must rebuild spots with TripDomesticDetailSpot.CREATOR in the same order.
                spot.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TripDomesticDetailDailyItinerary> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailDailyItinerary {
            return with(parcel) {
                TripDomesticDetailDailyItinerary(
                    tabTitle = readString()!!,
                    dayNo = readString()!!,
                    spotList = MutableList(readInt()) {
                        // MutableList reads the count once and runs this block that many times; a
                        // count of 3 consumes three consecutive spot records, and a count of 0
                        // gives an empty list.
                        TripDomesticDetailSpot.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<TripDomesticDetailDailyItinerary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticDetailDailyItinerary> = Creator()
    }
}
