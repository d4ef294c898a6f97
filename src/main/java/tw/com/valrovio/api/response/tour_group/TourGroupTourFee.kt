/*
 * Carries a tour fee section decoded by Gson and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel and Creator.createFromParcel must use the same order:
 * title, remark, detail count, each detail, then a presence flag and the optional cabin price
 * detail.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TourGroupTourFee(
    @SerializedName("Title") val title: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("Tour_fee_Detail") val list: List<TourGroupTourFeeDetail>,
    @SerializedName("Cabin_Price_Detail") val cabinPriceDetail: CabinPriceDetail?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(remark)
        // The count tells createFromParcel how many nested details to read back; for example, a
        // size of 2 makes it call TourGroupTourFeeDetail.CREATOR twice.
        dest.writeInt(list.size)
        for (index in list.indices) {
            dest.let { list[index].writeToParcel(it, flags) }
        }
        // A 0 or 1 marker goes before the optional cabin detail, and the reader checks that marker
        // to decide whether to return null.
        if (cabinPriceDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cabinPriceDetail.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TourGroupTourFee> = Creator()
    }

    class Creator: Parcelable.Creator<TourGroupTourFee> {
        override fun createFromParcel(parcel: Parcel): TourGroupTourFee {
            // The non-null assertion throws if the parcel holds null here.
            val title = parcel.readString()!!
            val remark = parcel.readString()!!
            val size = parcel.readInt()
            val fee = mutableListOf<TourGroupTourFeeDetail>()
            for (index in 0 until size) {
                fee.add(TourGroupTourFeeDetail.CREATOR.createFromParcel(parcel))
            }
            val cabinPriceDetail =  if (parcel.readInt() == 0) {
                null
            } else {
                CabinPriceDetail.CREATOR.createFromParcel(parcel)
            }
            return TourGroupTourFee(title, remark, fee, cabinPriceDetail)
        }

        override fun newArray(size: Int): Array<TourGroupTourFee?> {
            return arrayOfNulls(size)
        }
    }
}
