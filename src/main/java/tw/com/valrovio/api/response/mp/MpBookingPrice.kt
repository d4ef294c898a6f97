/*
 * Holds a booking's total, discount and payable price strings, its per-passenger price rows and
 * optional coin-redemption fields, all filled from JSON by Gson, and turns them into an Android
 * Parcel. The Parcel stores no field names, so writeToParcel and createFromParcel must handle the
 * fields in the same order.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MpBookingPrice(
    @SerializedName("Total_Retail_Price") val totalPrice: String,
    @SerializedName("Total_Retail_Price_Off") val discount: String,
    @SerializedName("Total_Receivable_Price") val payablePrice: String,
    @SerializedName("Price_List") val priceList: List<MpBookingPriceDetail>,

    @SerializedName("Coins_Redeem_Mode") val coinsRedeemMode: String?,
    @SerializedName("ColaCoin_Discount") val colaCoinDiscount: String?,
    @SerializedName("ColaCoin_Mark") val colaCoinMark: Boolean?,
    @SerializedName("ColaCoin_Disable_Des") val colaCoinDisableDes: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalPrice)
        dest.writeString(discount)
        dest.writeString(payablePrice)
        // The count comes before the rows so that createFromParcel knows how many detail records
        // to read back; an empty list writes 0 and reads back as an empty list.
        dest.writeInt(priceList.size)
        priceList.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(coinsRedeemMode)
        dest.writeString(colaCoinDiscount)
        // Nullable flag: presence marker first, then the value when present
        dest.writeInt(colaCoinMark?.let { 1 } ?: 0)
        colaCoinMark?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeString(colaCoinDisableDes)
    }

    companion object CREATOR : Parcelable.Creator<MpBookingPrice> {
        /**
         * Reads in exactly the write order; each !! throws a NullPointerException if a null string
         * was written in that slot.
         */
        override fun createFromParcel(parcel: Parcel) = MpBookingPrice(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            MutableList(parcel.readInt()) { MpBookingPriceDetail.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MpBookingPrice?> {
            return arrayOfNulls(size)
        }
    }
}
