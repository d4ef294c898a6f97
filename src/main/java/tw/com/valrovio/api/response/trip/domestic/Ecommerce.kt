/*
 * Carries a transaction's e-commerce data that Gson reads from the JSON keys in the annotations,
 * and lets it travel in a Parcel. A Parcel has no keys, so writeToParcel and createFromParcel must
 * keep the same field order. Each nullable Int and the item list are written as a 0 or 1 presence
 * flag, followed by the value only when the flag is 1. Strings go through writeString, which
 * carries null itself.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Ecommerce(
    @SerializedName("Transaction_Id"    ) val transactionId  : String?,
    @SerializedName("Value"             ) val purchaseRevenue: Int?,
    @SerializedName("Shipping"          ) val shipping       : Int?,
    @SerializedName("Currency"          ) val currency       : String?,
    @SerializedName("Coupon"            ) val coupon         : String?,
    @SerializedName("Coupon_Discount"   ) val couponDiscount : Int?,
    @SerializedName("Cola_Coin"         ) val colaCoin       : Int?,
    @SerializedName("Items"             ) val items          : List<ProductItem>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Ecommerce> {
        /**
         * Reads fields back in exactly the order writeToParcel writes them, so a new field must be
         * added to both methods at the same position.
         */
        override fun createFromParcel(parcel: Parcel): Ecommerce = parcel.run {
            Ecommerce(
                transactionId   = readString(),
                purchaseRevenue = readInt().let { if (it == 0) null else readInt() },
                shipping        = readInt().let { if (it == 0) null else readInt() },
                currency        = readString(),
                coupon          = readString(),
                couponDiscount  = readInt().let { if (it == 0) null else readInt() },
                colaCoin        = readInt().let { if (it == 0) null else readInt() },
                items           = readInt().let { if (it == 0) null else {
                    // Items are read as flag, then count, then each ProductItem in turn, using the
                    // CREATOR that parcelableCreator finds for ProductItem.
                    val size = readInt()
                    val list = ArrayList<ProductItem>(size)
                    repeat(size) {
                        list.add(parcelableCreator<ProductItem>().createFromParcel(this))
                    }
                    list
                } }
            )
        }

        override fun newArray(size: Int): Array<Ecommerce?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(transactionId)
            // Null is recorded as a lone 0, so the reader does not read a value int after it.
            if (purchaseRevenue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(purchaseRevenue)
            }
            if (shipping == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shipping)
            }
            writeString(currency)
            writeString(coupon)
            if (couponDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(couponDiscount)
            }
            if (colaCoin == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(colaCoin)
            }
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the items so createFromParcel knows how many to read.
                writeInt(items.size)
                items.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
