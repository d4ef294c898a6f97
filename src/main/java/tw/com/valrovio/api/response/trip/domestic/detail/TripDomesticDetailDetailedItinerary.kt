/*
 * Holds one itinerary section, a title and its daily items, as Gson reads them from the
 * Sight_Title and Sight_List keys, and writes it to a Parcel and back in a fixed order.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticDetailDetailedItinerary(
    @SerializedName("Sight_Title")
    val title: String,
    @SerializedName("Sight_List")
    val dailyItineraryList: List<TripDomesticDetailDailyItinerary>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count goes first so createFromParcel knows how many daily entries follow, since each
        // entry is written inline by its own writeToParcel.
        dest.writeInt(dailyItineraryList.size)
        dailyItineraryList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailDetailedItinerary> {
        override fun createFromParcel(source: Parcel): TripDomesticDetailDetailedItinerary {
            val title = source.readString()!!
            val count = source.readInt()
            // A count of zero maps over an empty range and yields an empty list.
            val dailyItineraryList = (0 until count).map { TripDomesticDetailDailyItinerary.CREATOR.createFromParcel(source) }
            return TripDomesticDetailDetailedItinerary(title, dailyItineraryList)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailDetailedItinerary?> {
            return arrayOfNulls(size)
        }
    }

}
