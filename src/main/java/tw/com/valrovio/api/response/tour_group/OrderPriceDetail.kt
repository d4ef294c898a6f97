/*
 * Holds an order's price breakdown mapped from JSON by Gson: the item list, an optional promotion
 * name and amount, and the total. It is written to and read from a Parcel in matching field order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderPriceDetail(@SerializedName("Price_Detail_List") val priceDetailList: List<PriceDetailItem>,
                            @SerializedName("Promo_Discount_Name") val promoDiscountName: String?,
                            @SerializedName("Promo_Discount") val promo: String?,
                            @SerializedName("Total_Price") val totalPrice: String) : Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The count goes first so the reader knows how many items to rebuild. An empty list writes
        // 0 and reads back empty.
        writeInt(priceDetailList.size)
        priceDetailList.forEach { it.writeToParcel(this, flags) }

        writeString(promoDiscountName)
        writeString(promo)
        writeString(totalPrice)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderPriceDetail> {
        override fun createFromParcel(source: Parcel): OrderPriceDetail = with(source) {
            return OrderPriceDetail(readInt().let { size ->
                ArrayList<PriceDetailItem>(size).apply {
                    repeat(size) {
                        // this@with is the Parcel, because plain this inside apply is the
                        // ArrayList.
                        add(PriceDetailItem.CREATOR.createFromParcel(this@with))
                    }
                }
            }, readString(), readString(), readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderPriceDetail>(size)
    }
}
