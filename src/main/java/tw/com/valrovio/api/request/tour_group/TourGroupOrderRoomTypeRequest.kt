/*
 * Carries the price, single supplement, pax list and tour code for a tour group room type request,
 * serialised by Gson under the annotated keys and parcelled for Android. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: two Ints, then the pax count
 * and its elements, then the tour code.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TourGroupOrderRoomTypeRequest(
    @SerializedName("Price_Pax")
    var pricePax: Int,
    @SerializedName("Single_Supplement")
    var roomSingleSupplement: Int,
    @SerializedName("PaxNumber")
    var paxNumberList: List<PaxNumber>,
    @SerializedName("Tour_Code")
    val tourCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourGroupOrderRoomTypeRequest> = Creator()
    }

    class Creator : Parcelable.Creator<TourGroupOrderRoomTypeRequest> {
        override fun createFromParcel(parcel: Parcel): TourGroupOrderRoomTypeRequest {
            val pricePax = parcel.readInt()
            val roomSingleSupplement = parcel.readInt()
            // The count written before the list tells the loop how many PaxNumber elements to
            // read.
            val paxNumberCount = parcel.readInt()
            val paxNumberList = mutableListOf<PaxNumber>()
            for (i in 0 until paxNumberCount) {
                paxNumberList.add(parcelableCreator<PaxNumber>().createFromParcel(parcel))
            }
            // The assertion throws if a null was read; writeToParcel writes the non-null tourCode
            // last.
            val tourCode = parcel.readString()!!
            return TourGroupOrderRoomTypeRequest(
                pricePax, roomSingleSupplement,
                paxNumberList, tourCode
            )
        }

        override fun newArray(size: Int): Array<TourGroupOrderRoomTypeRequest?> {
            return Array(size) { null }
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pricePax)
        parcel.writeInt(roomSingleSupplement)
        parcel.writeInt(paxNumberList.size)
        for (paxNumber in paxNumberList) {
            paxNumber.writeToParcel(parcel, flags)
        }
        parcel.writeString(tourCode)
    }
}
