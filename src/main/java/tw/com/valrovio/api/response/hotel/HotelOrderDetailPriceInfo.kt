/*
 * Groups a hotel order's price lines, discount lines, note and totals, parsed by Gson as strings
 * and lists, and flattens them into a Parcel so they can pass between Android components. Each
 * list is written as a presence flag, then its size, then its items through
 * HotelOrderDetailPrice.writeToParcel, and six strings follow. CREATOR.createFromParcel reads this
 * same sequence back, so any reordering on one side must be mirrored on the other.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelOrderDetailPriceInfo(
    @SerializedName("Price_List")
    val priceList: List<HotelOrderDetailPrice>?,
    @SerializedName("Discount_List")
    val discountList: List<HotelOrderDetailPrice>?,
    @SerializedName("Price_Note")
    val priceNote: String?,
    @SerializedName("Retail_Total")
    val retailTotal: String?,
    @SerializedName("Retail_Total_Include_Discount")
    val retailTotalIncludeDiscount: String?,
    @SerializedName("Order_Receivable")
    val orderReceivable: String?,
    @SerializedName("Order_Received")
    val orderReceived: String?,
    @SerializedName("Order_Balance")
    val orderBalance: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a null list and writes no size, so null and empty stay distinct: an empty
        // list writes 1 then 0.
        if (priceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceList.size)
            for (price in priceList) price.writeToParcel(dest, flags)
        }
        if (discountList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountList.size)
            for (price in discountList) price.writeToParcel(dest, flags)
        }
        dest.writeString(priceNote)
        dest.writeString(retailTotal)
        dest.writeString(retailTotalIncludeDiscount)
        dest.writeString(orderReceivable)
        dest.writeString(orderReceived)
        dest.writeString(orderBalance)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelOrderDetailPriceInfo> {
            // The first readInt of each list is the flag, and only when it is not 0 is the next
            // int read as the item count. For example, the ints 1 and 2 make this read two items
            // with HotelOrderDetailPrice's CREATOR.
            override fun createFromParcel(source: Parcel) = HotelOrderDetailPriceInfo(
                if (source.readInt() == 0) null else List(source.readInt()) {
                    HotelOrderDetailPrice.CREATOR.createFromParcel(source)
                },
                if (source.readInt() == 0) null else List(source.readInt()) {
                    HotelOrderDetailPrice.CREATOR.createFromParcel(source)
                },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<HotelOrderDetailPriceInfo>(size)
        }
    }
}
