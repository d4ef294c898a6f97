/*
 * Holds one day of a simplified itinerary as Gson maps it from JSON keys, and copies it into and
 * out of an Android Parcel. writeToParcel writes the two strings, then each list as a size
 * followed by every element's own writeToParcel output, then the memo catalog inline, and finally
 * the optional add-on list behind a 0/1 flag. The private Parcel constructor reads the same slots
 * in the same order through each element type's CREATOR. A Parcel stores no field names, so any
 * change to one side must be mirrored on the other or every later read shifts.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 簡易行程
 */
data class TripDomesticDetailSimplifiedItinerary(
    @SerializedName(value = "Day_No")
    val title: String,
    @SerializedName(value = "Tour_Date")
    val date: String,
    @SerializedName(value = "Sight_Content_List")
    val spotContentList: List<TripDomesticDetailSpotContent>,
    @SerializedName(value = "Hotelcontent_List")
    val hotelContentList: List<TripDomesticDetailHotel>,
    @SerializedName(value = "Sight_Memo")
    val memoCatalog: TripDomesticDetailSpotMemoCatalog,
    @SerializedName(value = "Sight_imageList")
    val spotImageList: List<TripDomesticDetailSpotImage>,
    @SerializedName(value = "Addon_List")
    val additionalProductList: List<TripDomesticDetailAdditionalProduct>?,
) : Parcelable {
    /**
     * Each List(n) call reads its count first, then builds n elements, and each element consumes
     * its own fields from the parcel; readString()!! throws if that slot holds a null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { TripDomesticDetailSpotContent.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { TripDomesticDetailHotel.CREATOR.createFromParcel(parcel) },
        TripDomesticDetailSpotMemoCatalog.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { TripDomesticDetailSpotImage.CREATOR.createFromParcel(parcel) },
        // A leading 0 marks an absent add-on list
        if (parcel.readInt() != 0) List(parcel.readInt()) {
            // After a nonzero flag, the second readInt is the count; a flag of 1 and a count of 2
            // read two products in list order, while a flag of 0 reads no count at all.
            TripDomesticDetailAdditionalProduct.CREATOR.createFromParcel(
                parcel
            )
        } else null
    )

    /**
     * Elements are written without any type marker, so reading relies on the matching CREATOR
     * sitting at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(date)
        dest.writeInt(spotContentList.size)
        spotContentList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(hotelContentList.size)
        hotelContentList.forEach { it.writeToParcel(dest, flags) }
        // The memo catalog is non-null, so it gets neither a size nor a presence flag.
        memoCatalog.writeToParcel(dest, flags)
        dest.writeInt(spotImageList.size)
        spotImageList.forEach { it.writeToParcel(dest, flags) }
        // A null list writes only 0, while an empty list writes 1 then 0, so absent and empty stay
        // distinct after reading back.
        if (additionalProductList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalProductList.size)
            additionalProductList.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TripDomesticDetailSimplifiedItinerary> {
        override fun createFromParcel(parcel: Parcel): TripDomesticDetailSimplifiedItinerary {
            return TripDomesticDetailSimplifiedItinerary(parcel)
        }

        override fun newArray(size: Int): Array<TripDomesticDetailSimplifiedItinerary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticDetailSimplifiedItinerary> = Creator()
    }
}
