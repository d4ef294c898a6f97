/*
 * Groups a titled set of hotel entries with a remark, mapped from JSON by Gson and passed through
 * an Android Parcel as title, optional hotel list, then remark.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DomHotelDetail(
    @SerializedName("Title") val title: String,
    @SerializedName("DomHotelList") val hotelList: List<DomHotel>?,
    @SerializedName("DomHotel_Remark") val hotelRemark: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DomHotelDetail> {
        override fun createFromParcel(parcel: Parcel): DomHotelDetail {
            return DomHotelDetail(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    // Each DomHotel consumes its own nested records, so the List builder's
                    // sequential calls keep the reads aligned with what was written.
                    List<DomHotel>(parcel.readInt()) { DomHotel.CREATOR.createFromParcel(parcel) }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DomHotelDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (hotelList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hotelList.size)
            for (item in hotelList) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(hotelRemark)
    }
}
