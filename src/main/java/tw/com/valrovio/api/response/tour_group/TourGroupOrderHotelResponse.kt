/*
 * Holds the hotel and room part of a tour group order reply, mapped from JSON by Gson and able to
 * pass through an Android Parcel. writeToParcel and Creator.createFromParcel must mirror each
 * other field by field: remark flag and body, error string, then list flag, size and entries.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse
import kotlinx.parcelize.parcelableCreator

data class TourGroupOrderHotelResponse(
    @SerializedName("HotelRemark") val remark: TourGroupHotelRemark?,
    @SerializedName("Error_Msg") val errorMessages: String?,
    @SerializedName("HotelList") val hotelList: List<TourGroupHotelAndRoom>?
) : BaseResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (remark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            remark.writeToParcel(dest, flags)
        }
        dest.writeString(errorMessages)
        // When the list is null only the 0 flag is written and the method returns, so the reader
        // must skip the size and entries in that case.
        if (hotelList == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(hotelList.size)
        for (room in hotelList) {
            room.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int { return 0 }

    class Creator : Parcelable.Creator<TourGroupOrderHotelResponse> {
        override fun createFromParcel(parcel: Parcel): TourGroupOrderHotelResponse {
            val remark = if (parcel.readInt() == 0) null else parcelableCreator<TourGroupHotelRemark>().createFromParcel(parcel)
            val errorMessages = parcel.readString()
            var hotelList: ArrayList<TourGroupHotelAndRoom>? = null
            // A zero flag leaves hotelList null; for example, a two-room list arrives as 1, 2,
            // then two entries.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                hotelList = ArrayList(size)
                for (i in 0 until size) {
                    hotelList.add(TourGroupHotelAndRoom.CREATOR.createFromParcel(parcel))
                }
            }
            return TourGroupOrderHotelResponse(remark, errorMessages, hotelList)
        }

        override fun newArray(size: Int): Array<TourGroupOrderHotelResponse?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TourGroupOrderHotelResponse> = Creator()
    }
}
