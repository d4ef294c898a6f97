/*
 * Holds a hotel order's price breakdown as Gson maps it from JSON, and moves it between Android
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must write and read the same
 * fields in the same order, because the parcel carries no field names. Each list is stored as a
 * count followed by its items, and HotelOrderPrice writes and reads each item itself.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelOrderPriceInfo(
    @SerializedName("Price_List") val priceList: List<HotelOrderPrice>,
    @SerializedName("Price_Note") val priceNote: String,
    @SerializedName("Promotion_Discount") val promotionDiscount: String,
    @SerializedName("Retail_Total") val retailTotal: String,
    @SerializedName("Retail_Total_Include_Discount") val retailTotalIncludeDiscount: String,
    @SerializedName("Discount_List") val discountList: List<HotelOrderPrice>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many HotelOrderPrice items to read
        // back before it reads the strings.
        parcel.writeInt(priceList.size)
        priceList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(priceNote)
        parcel.writeString(promotionDiscount)
        parcel.writeString(retailTotal)
        parcel.writeString(retailTotalIncludeDiscount)
        // A 0 or 1 flag marks whether the discount list exists, which keeps null apart from an
        // empty list: null writes only 0, while an empty list writes 1 and then a size of 0.
        if (discountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountList.size)
            discountList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelOrderPriceInfo> {
        override fun createFromParcel(parcel: Parcel): HotelOrderPriceInfo {
            val priceListSize = parcel.readInt()
            val priceList = ArrayList<HotelOrderPrice>(priceListSize).apply {
                for (i in 0 until priceListSize)
                    add(HotelOrderPrice.CREATOR.createFromParcel(parcel))
            }
            // Each !! throws if that string was parceled as null, so these four fields must be
            // non-null when written.
            val priceNote = parcel.readString()!!
            val promotionDiscount = parcel.readString()!!
            val retailTotal = parcel.readString()!!
            val retailTotalIncludeDiscount = parcel.readString()!!
            val containsDiscountList = parcel.readInt()
            // Any nonzero flag counts as present, which matches the 1 written for a non-null list.
            val discountList: ArrayList<HotelOrderPrice>? = if (containsDiscountList == 0) {
                null
            } else {
                val discountListSize = parcel.readInt()
                ArrayList<HotelOrderPrice>(discountListSize).apply {
                    for (i in 0 until discountListSize)
                        add(HotelOrderPrice.CREATOR.createFromParcel(parcel))
                }
            }
            return HotelOrderPriceInfo(priceList,priceNote,promotionDiscount,retailTotal,retailTotalIncludeDiscount,discountList)
        }

        override fun newArray(size: Int): Array<HotelOrderPriceInfo?> {
            return arrayOfNulls(size)
        }

    }
}
