/*
 * Carries one itinerary tab: its title, the day tip, marker icons, spot text, a detailed itinerary
 * and a list of simplified entries, as parsed by Gson. writeToParcel writes these six values in
 * declaration order and puts each list's size before its items. The private parcel constructor
 * must read them back in exactly that order, because a Parcel stores no field names. Both list
 * element types are rebuilt with parcelableCreator, which looks up the type's Parcelable creator.
 * The detailed itinerary is read through its companion's createFromParcel.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TripDomesticDetailTravelItineraryData(
    @SerializedName("tabTitle")
    val tabTitle: String,

    @SerializedName("DayRouteTip")
    val tip: String,

    @SerializedName("markIcon")
    val markIcon: List<TripDomesticDetailDailyDetailMarkIcon>,

    @SerializedName("Sight_Text")
    val spotText: String,

    @SerializedName("Sight")
    val detailedItinerary: TripDomesticDetailDetailedItinerary,

    @SerializedName("Sight_TitleList")
    val simplifiedItinerary: List<TripDomesticDetailSimplifiedItinerary>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TripDomesticDetailTravelItineraryData> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailTravelItineraryData {
            return TripDomesticDetailTravelItineraryData(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailTravelItineraryData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        tabTitle = parcel.readString()!!,
        tip = parcel.readString()!!,
        markIcon = mutableListOf<TripDomesticDetailDailyDetailMarkIcon>().apply {
            // Reads the icon count that was written just before the icons. If this count does not
            // match the data that follows, every later field is read from the wrong position.
            repeat(parcel.readInt()) {
                add(parcelableCreator<TripDomesticDetailDailyDetailMarkIcon>().createFromParcel(parcel))
            }
        },
        spotText = parcel.readString()!!,
        detailedItinerary = TripDomesticDetailDetailedItinerary.createFromParcel(parcel),
        simplifiedItinerary = mutableListOf<TripDomesticDetailSimplifiedItinerary>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<TripDomesticDetailSimplifiedItinerary>().createFromParcel(parcel))
            }
        },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tabTitle)
        dest.writeString(tip)
        dest.writeInt(markIcon.size)
        markIcon.forEach { icon ->
            icon.writeToParcel(dest, flags)
        }
        dest.writeString(spotText)
        // The nested itinerary is written with no length prefix before it. Its own
        // createFromParcel must therefore read exactly the data written here, or the simplified
        // list count after it is misread.
        detailedItinerary.writeToParcel(dest, flags)
        dest.writeInt(simplifiedItinerary.size)
        simplifiedItinerary.forEach { itinerary ->
            itinerary.writeToParcel(dest, flags)
        }
    }
}
