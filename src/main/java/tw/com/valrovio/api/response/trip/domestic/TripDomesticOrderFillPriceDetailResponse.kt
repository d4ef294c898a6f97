/*
 * Models the full price breakdown response (Price_Detail entries, Addon_Price_Detail entries,
 * Addon_Price, ColaCoin_Discount, Coins_Redeem_Mode, Promo_Discount and a required Total_Price)
 * parsed by Gson and passed through a Parcel. writeToParcel writes both lists as flag, size and
 * nested entries, then the five strings. createFromParcel walks the same sequence and hands each
 * entry to its nested type's creator, so the whole tree shares one Parcel position. Any change to
 * field order on one side must be made on the other.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderFillPriceDetailResponse(
    @SerializedName("Price_Detail")
    val priceDetail: List<TripDomesticOrderFillPriceDetailInfo>?,
    @SerializedName("Addon_Price_Detail")
    val addonPriceDetail: List<TripDomesticOrderFillPriceDetailAddonPriceDetail>?,
    @SerializedName("Addon_Price")
    val addonPrice: String?,
    @SerializedName("ColaCoin_Discount")
    val colaCoinDiscount: String?,
    @SerializedName("Coins_Redeem_Mode")
    val coinsRedeemMode: String?,
    @SerializedName("Promo_Discount")
    val promoDiscount: String?,
    @SerializedName("Total_Price")
    val totalPrice: String
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Each list writes 0 for null, or 1, then its size, then every entry. An empty list
            // writes 1, 0 and reads back as an empty list rather than null.
            if (priceDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(priceDetail.size)
                priceDetail.forEach { it.writeToParcel(this, flags) }
            }
            if (addonPriceDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addonPriceDetail.size)
                addonPriceDetail.forEach { it.writeToParcel(this, flags) }
            }
            writeString(addonPrice)
            writeString(colaCoinDiscount)
            writeString(coinsRedeemMode)
            writeString(promoDiscount)
            // totalPrice is non-null here, and the creator below relies on that when it reads the
            // last string.
            writeString(totalPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillPriceDetailResponse> {
        /**
         * Arguments are read in write order. The final readString() is forced non-null with !!, so
         * a parcel whose last string is null throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillPriceDetailResponse =
            TripDomesticOrderFillPriceDetailResponse(
                parcel.run {
                    // Reads back the flag and size layout written for priceDetail. Each Info entry
                    // consumes its own pax list before the next entry starts.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        ArrayList<TripDomesticOrderFillPriceDetailInfo>(size).also { array ->
                            for (i in 0..<size) {
                                array.add(TripDomesticOrderFillPriceDetailInfo.createFromParcel(this))
                            }
                        }
                    }
                },
                parcel.run {
                    // Uses the same layout for addonPriceDetail, whose entries are decoded by that
                    // type's own createFromParcel.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        ArrayList<TripDomesticOrderFillPriceDetailAddonPriceDetail>(size).also { array ->
                            for (i in 0..<size) {
                                array.add(TripDomesticOrderFillPriceDetailAddonPriceDetail.createFromParcel(this))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillPriceDetailResponse?> = arrayOfNulls(size)
    }
}
