/*
 * Hotel remark and hotel list for a tour group, filled by Gson and made Parcelable by hand. Each
 * field is preceded by a 1 or 0 presence flag, and the list also by its size, so either field may
 * be null.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupListHotel(@SerializedName("HotelRemark") val remark: TourGroupHotelRemark?,
                              @SerializedName("HotelList") val list: List<TourGroupHotelAndRoom>?) :
        Parcelable {

    override fun describeContents() = 0

    /**
     * Example: a null remark and an empty list write 0, then 1, 0, so the empty list is rebuilt as
     * empty, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (remark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            remark.writeToParcel(dest, flags)
        }
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TourGroupListHotel> {
        /**
         * Values are read in the order written: remark flag and remark, then list flag, size and
         * that many hotel entries.
         */
        override fun createFromParcel(parcel: Parcel) =
                TourGroupListHotel(if (parcel.readInt() == 0) null
                                   else parcelableCreator<TourGroupHotelRemark>().createFromParcel(
                                           parcel), if (parcel.readInt() == 0) null
                                                    else List(parcel.readInt()) {
                                                        TourGroupHotelAndRoom.CREATOR.createFromParcel(
                                                                parcel)
                                                    })

        override fun newArray(size: Int): Array<TourGroupListHotel?> {
            return arrayOfNulls(size)
        }
    }
}
