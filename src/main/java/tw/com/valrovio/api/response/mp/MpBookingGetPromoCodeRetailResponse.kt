/*
 * Carries the result of applying a promo code: an error message, an MpBookingPrice breakdown, a
 * flag for the promo and the promo's name. It is parcelled in constructor order: a string, the
 * nested price written in place by its own writeToParcel, the flag as an int, and a final string.
 * createFromParcel reads that order back and delegates the price to MpBookingPrice.CREATOR.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MpBookingGetPromoCodeRetailResponse(
    @SerializedName("Error_Message") val errorMessage: String,
    @SerializedName("Price_Detail") val priceDetail: MpBookingPrice,
    @SerializedName("Promo_Mark") val promoMark: Boolean,
    @SerializedName("Promo_Name") val promoName: String
) : BaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MpBookingGetPromoCodeRetailResponse> =
            object : Parcelable.Creator<MpBookingGetPromoCodeRetailResponse> {
                override fun createFromParcel(parcel: Parcel): MpBookingGetPromoCodeRetailResponse {
                    // MpBookingPrice.CREATOR reads from the parcel's current position, so it must
                    // take exactly what priceDetail.writeToParcel wrote before the flag is read.
                    return MpBookingGetPromoCodeRetailResponse(
                        parcel.readString()!!,
                        MpBookingPrice.CREATOR.createFromParcel(parcel),
                         parcel.readInt() != 0,
                         parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MpBookingGetPromoCodeRetailResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorMessage)
        priceDetail.writeToParcel(dest, flags)
        // The flag is stored as 1 or 0, and on reading any nonzero int counts as true.
        dest.writeInt(if (promoMark) 1 else 0)
        dest.writeString(promoName)
    }
}
