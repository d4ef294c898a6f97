/*
 * Pairs a fee subtitle with its price list and writes both into a Parcel, nested inside
 * TourGroupTourFee. The subtitle goes first, then the list length, then each TourGroupPriceList
 * entry in turn, and Creator reads them back in that same order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TourGroupTourFeeDetail(
    @SerializedName("Subtitle") val subTitle: String,
    @SerializedName("Price_Detail") val priceList: List<TourGroupPriceList>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        // The length prefix bounds the read loop in createFromParcel, so an empty list writes 0
        // and reads back as an empty list.
        dest.writeInt(priceList.size)
        for (index in priceList.indices) {
            dest.let { priceList[index].writeToParcel(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourGroupTourFeeDetail> = Creator()
    }

    class Creator: Parcelable.Creator<TourGroupTourFeeDetail> {
        override fun createFromParcel(parcel: Parcel): TourGroupTourFeeDetail {
            val subTitle = parcel.readString()!!
            val size = parcel.readInt()
            val priceList = mutableListOf<TourGroupPriceList>()
            for (index in 0 until size) {
                priceList.add(TourGroupPriceList.CREATOR.createFromParcel(parcel))
            }
            return TourGroupTourFeeDetail(subTitle, priceList)
        }

        override fun newArray(size: Int): Array<TourGroupTourFeeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
