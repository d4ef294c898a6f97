/*
 * Holds one per-bed price row that Gson decodes from JSON through the SerializedName keys, and
 * carries it across an Android Parcel as type, price and remark flag, written and read back in
 * that fixed order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupPriceList(
    @SerializedName("Per_Bed")
    val type: String,
    @SerializedName("Per_Price")
    val price: String,
    @SerializedName("CnbRemark")
    val cnbRemark: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(price)
        // The flag is stored as an int: true becomes 1 and false becomes 0, and on reading any
        // nonzero value comes back as true.
        dest.writeInt(if (cnbRemark) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourGroupPriceList> {
            override fun createFromParcel(parcel: Parcel): TourGroupPriceList {
                return TourGroupPriceList(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TourGroupPriceList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
