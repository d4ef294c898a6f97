/*
 * Holds one sight's name, text, image URL and the captions above and below its image as Gson maps
 * them from JSON, and copies them into and out of an Android Parcel. writeToParcel writes the five
 * strings in declaration order, and the private constructor reads them back in that same order
 * through CREATOR. All five slots are strings, so any ordering mismatch would silently swap values
 * instead of failing.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 行程簡介內容
 */
data class TripDomesticDetailSpot(
    @SerializedName(value = "Sight_Name")
    val name: String,
    @SerializedName(value = "Sight_Content")
    val content: String,
    @SerializedName(value = "Sight_imageUrl")
    val imageUrl: String,
    @SerializedName(value = "Sight_imageTopText")
    val imageTopText: String,
    @SerializedName(value = "Sight_imageBottomText")
    val imageBottomText: String,
) : Parcelable {
    /**
     * Reads in exactly writeToParcel's order; each readString()!! throws if that slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(content)
        dest.writeString(imageUrl)
        dest.writeString(imageTopText)
        dest.writeString(imageBottomText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TripDomesticDetailSpot> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailSpot {
            return TripDomesticDetailSpot(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailSpot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static field is what the Parcelable framework looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticDetailSpot> = Creator()
    }
}
