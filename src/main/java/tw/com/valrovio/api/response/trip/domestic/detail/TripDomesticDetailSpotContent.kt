/*
 * Holds a sight's title, icon URL and heritage mark from JSON via Gson, and round-trips them
 * through an Android Parcel. The two strings are written first, then the boolean as an int, and
 * the private constructor reads them back in that order. TripDomesticDetailSimplifiedItinerary
 * uses CREATOR to rebuild every element of its sight list.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 景點介紹
 */
data class TripDomesticDetailSpotContent(
    @SerializedName(value = "Sight_Name")
    val title: String,
    @SerializedName(value = "markIcon")
    val iconUrl: String,
    @SerializedName(value = "CulturalHeritage_Mark")
    val isHeritage: Boolean,
) : Parcelable {
    /**
     * Any nonzero int reads as true, so the 1 written for true gives true and 0 gives false.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(iconUrl)
        // Parcel is given an int here, so the boolean becomes 1 or 0.
        dest.writeInt(if (isHeritage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TripDomesticDetailSpotContent> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailSpotContent {
            return TripDomesticDetailSpotContent(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailSpotContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticDetailSpotContent> = Creator()
    }
}
