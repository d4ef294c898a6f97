/*
 * Carries a page id, a breakdown selection, a promo code and coin redemption fields under their
 * Gson JSON keys. The secondary constructor and writeToParcel round-trip all five fields through a
 * Parcel.
 */
package tw.com.valrovio.api.request.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoInit(
    @SerializedName("Page_Id") val pageId: String,
    @SerializedName("Breakdown_Select_No") val breakdownSelectNo: String,
    @SerializedName("Promo_Code") val promoCode: String,
    @SerializedName("Coins_Number") val coinsNumber: Int,
    @SerializedName("Coins_Redeem_Mode") val coinsRedeemMode: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the !! means a null string in the
     * parcel throws NullPointerException instead of yielding an object with a null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(pageId)
            writeString(breakdownSelectNo)
            writeString(promoCode)
            writeInt(coinsNumber)
            writeString(coinsRedeemMode)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PromoInit> {
        override fun createFromParcel(parcel: Parcel) = PromoInit(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PromoInit>(size)
    }
}
