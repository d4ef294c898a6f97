/*
 * Holds price and discount lists plus two total strings decoded by Gson, and flattens them into a
 * Parcel. Each list goes through writePriceDataList as a presence flag, a size and its elements,
 * followed by the two totals. The Parcel constructor reads them back through readPriceDataList in
 * the same order, so a null list and an empty list stay distinct.
 */
package tw.com.valrovio.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriceInfo(
    @SerializedName("Price_List") val priceList: List<PriceData>?,
    @SerializedName("Discount_List") val discountList: List<PriceData>?,
    @SerializedName("Retail_Total") val retailTotal: String?,
    @SerializedName("Retail_Total_Include_Discount")
    val retailTotalIncludeDiscount: String?
) : Parcelable {
    /**
     * Reads in writeToParcel's order: price list, discount list, retailTotal, then
     * retailTotalIncludeDiscount.
     */
    constructor(parcel: Parcel) : this(
        readPriceDataList(parcel),
        readPriceDataList(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writePriceDataList(parcel, priceList, flags)
        writePriceDataList(parcel, discountList, flags)
        parcel.writeString(retailTotal)
        parcel.writeString(retailTotalIncludeDiscount)
    }

    // Writes a presence flag, then the size and each element.
    private fun writePriceDataList(parcel: Parcel, list: List<PriceData>?, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (data in list) {
                // Elements follow the size with no per-item flag; for example, a one-item
                // discountList writes 1, 1, then its title and price.
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceInfo> {
        override fun createFromParcel(parcel: Parcel): PriceInfo {
            return PriceInfo(parcel)
        }

        override fun newArray(size: Int): Array<PriceInfo?> {
            return arrayOfNulls(size)
        }

        // Reads a list written by writePriceDataList; a zero flag means null.
        private fun readPriceDataList(parcel: Parcel): List<PriceData>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The size comes straight from the parcel; zero gives an empty list rather than null,
            // because only the flag marks null.
            val list = ArrayList<PriceData>(size)
            repeat(size) {
                list.add(PriceData.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
