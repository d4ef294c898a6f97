/*
 * Holds a sight photo's URL, caption text and heritage mark from JSON via Gson, and round-trips
 * them through an Android Parcel. The two strings are written first, then the boolean as 1 or 0,
 * and the private constructor reads them back in that order. TripDomesticDetailSimplifiedItinerary
 * uses CREATOR to rebuild every element of its image list.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 景點照片
 */
data class TripDomesticDetailSpotImage(
    @SerializedName(value = "Sight_imageUrl")
    val url: String,
    @SerializedName(value = "Sight_imageText")
    val text: String,
    @SerializedName(value = "CulturalHeritage_Mark")
    val isHeritage: Boolean,
) : Parcelable {
    /**
     * Any nonzero int reads as true; readString()!! throws if a string slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(text)
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isHeritage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TripDomesticDetailSpotImage> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailSpotImage {
            return TripDomesticDetailSpotImage(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailSpotImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticDetailSpotImage> = Creator()
    }
}
