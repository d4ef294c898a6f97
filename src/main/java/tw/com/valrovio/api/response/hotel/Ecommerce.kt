/*
 * Holds a purchase record parsed by Gson, with the transaction data, coupon details, colaCoin and
 * the bought ProductItems, and copies it through a Parcel. Every field may be null. Strings pass
 * through writeString and readString directly. Each Int and the item list is instead preceded by a
 * 0/1 flag, so that null survives the round trip. Creator must read the fields in exactly the
 * order writeToParcel writes them, because a Parcel keeps no field names.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ecommerce(
    @SerializedName("Transaction_Id") val transactionId: String?,
    @SerializedName("Value") val purchaseRevenue: Int?,
    @SerializedName("Shipping") val shipping: Int?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Coupon") val coupon: String?,
    @SerializedName("Coupon_Discount") val couponDiscount: Int?,
    @SerializedName("Cola_Coin") val colaCoin: Int?,
    @SerializedName("Items") val items: List<ProductItem>?,
) : Parcelable {
    class Creator : Parcelable.Creator<Ecommerce> {
        override fun createFromParcel(parcel: Parcel) = Ecommerce(
            transactionId = parcel.readString(),
            purchaseRevenue = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            shipping = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            currency = parcel.readString(),
            coupon = parcel.readString(),
            couponDiscount = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            colaCoin = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            items = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { count ->
                    ArrayList<ProductItem>(count).apply {
                        repeat(count) { add(ProductItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<Ecommerce>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ecommerce> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        when (purchaseRevenue) {
            null -> dest.writeInt(0)
            else -> { dest.writeInt(1); dest.writeInt(purchaseRevenue) }
        }
        when (shipping) {
            null -> dest.writeInt(0)
            else -> { dest.writeInt(1); dest.writeInt(shipping) }
        }
        dest.writeString(currency)
        dest.writeString(coupon)
        when (couponDiscount) {
            null -> dest.writeInt(0)
            else -> { dest.writeInt(1); dest.writeInt(couponDiscount) }
        }
        when (colaCoin) {
            null -> dest.writeInt(0)
            else -> { dest.writeInt(1); dest.writeInt(colaCoin) }
        }
        // The flag and the count go before the items so the reader can size the list. An empty
        // list comes back empty rather than null.
        when (items) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(items.size)
                items.forEach { item -> item.writeToParcel(dest, flags) }
            }
        }
    }
}
