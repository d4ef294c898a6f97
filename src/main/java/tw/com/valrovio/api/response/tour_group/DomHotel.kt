/*
 * Carries one hotel entry of a tour, mapped from JSON keys by Gson, and flattens it into an
 * Android Parcel and back. writeToParcel and createFromParcel must visit the fields in the same
 * order, so a change to one needs the same change to the other.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DomHotel(
    @SerializedName("Location") val location: TourDetail,
    @SerializedName("Date") val dateList: List<TourDetail>?,
    @SerializedName("HotelDetail") val hotelDetailList: List<TourDetail>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DomHotel> {
        override fun createFromParcel(parcel: Parcel): DomHotel {
            // The location has no null flag, so a record always starts with a TourDetail; each
            // list follows as a flag, then a count, then its items.
            return DomHotel(
                TourDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    List<TourDetail>(parcel.readInt()) { TourDetail.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else {
                    List<TourDetail>(parcel.readInt()) { TourDetail.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<DomHotel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, flags)
        // Example: two dates write 1, then 2, then two TourDetail records, while a null list
        // writes only 0.
        if (dateList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dateList.size)
            for (item in dateList) {
                item.writeToParcel(dest, flags)
            }
        }
        if (hotelDetailList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hotelDetailList.size)
            for (item in hotelDetailList) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
