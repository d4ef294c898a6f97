/*
 * Carries a passenger title and its regulation entries, mapped from JSON by Gson and written to a
 * Parcel as the title, a count and then each passenger; the Creator reads them back in the same
 * order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class TourGroupOrderPassengerResponse (
    @SerializedName("Title") val title: String,
    @SerializedName("Regulation") val detail: List<TourGroupPassenger>
) : BaseResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(detail.size)
        for (passenger in detail) {
            passenger.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int { return 0 }

    class Creator : Parcelable.Creator<TourGroupOrderPassengerResponse> {
        override fun createFromParcel(parcel: Parcel): TourGroupOrderPassengerResponse {
            // A null title in the parcel throws here, keeping the field non-null.
            val title = parcel.readString()!!
            // The written count sizes the list and bounds the read loop; zero gives an empty list.
            val size = parcel.readInt()
            val detail = ArrayList<TourGroupPassenger>(size)
            for (i in 0 until size) {
                detail.add(TourGroupPassenger.CREATOR.createFromParcel(parcel))
            }
            return TourGroupOrderPassengerResponse(title, detail)
        }

        override fun newArray(size: Int): Array<TourGroupOrderPassengerResponse?> { return arrayOfNulls(size) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TourGroupOrderPassengerResponse> = Creator()
    }
}
