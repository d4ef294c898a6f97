/*
 * Carries a purchase summary that Gson fills from the JSON keys in the annotations, and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration order
 * and puts a 1/0 presence flag before each nullable Int and before the item list. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Strings carry their
 * own null marker, so they get no flag. Any change to the order in one method must be made in the
 * other.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Ecommerce(
    @SerializedName("Transaction_Id") val transactionId: String?,
    @SerializedName("Value") val purchaseRevenue: Int?,
    @SerializedName("Shipping") val shipping: Int?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Coupon") val coupon: String?,
    @SerializedName("Coupon_Discount") val couponDiscount: Int?,
    @SerializedName("Cola_Coin") val colaCoin: Int?,
    @SerializedName("Items") val items: List<ProductItem>?
) : Parcelable {
    /**
     * Each nullable Int is read as a flag, and the value after it is read only when the flag is
     * non-zero. Reading the value every time would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        if (parcel.readInt() != 0) {
            // Items are stored as a count followed by that many ProductItem records, so the count
            // sets how many records this loop consumes.
            val itemCount = parcel.readInt()
            ArrayList<ProductItem>(itemCount).apply {
                for (i in 0 until itemCount) {
                    add(ProductItem.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        // A null writes only 0. A value such as 500 writes 1 then 500, and a real 0 writes 1 then
        // 0, so it is not read back as null.
        if (purchaseRevenue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseRevenue)
        }
        if (shipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shipping)
        }
        parcel.writeString(currency)
        parcel.writeString(coupon)
        if (couponDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponDiscount)
        }
        if (colaCoin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colaCoin)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ecommerce> {
        override fun createFromParcel(parcel: Parcel): Ecommerce {
            return Ecommerce(parcel)
        }

        override fun newArray(size: Int): Array<Ecommerce?> {
            return arrayOfNulls(size)
        }
    }
}
