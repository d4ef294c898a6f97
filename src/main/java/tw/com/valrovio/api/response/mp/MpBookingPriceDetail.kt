/*
 * Holds one passenger-type price row, with fare, tax, discounts and retail price kept as strings,
 * filled from JSON by Gson and written to a Parcel as nine plain strings. MpBookingPrice embeds
 * these rows by calling writeToParcel and CREATOR directly, so no class name is written before
 * each row.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MpBookingPriceDetail(
    @SerializedName("Pax_Type") val paxType: String,
    @SerializedName("Pax_Value") val paxValue: String,
    @SerializedName("Pax_Num") val paxCount: String,
    @SerializedName("Fare_Price") val originalPrice: String,
    @SerializedName("Tax_Price") val tax: String,
    @SerializedName("Pax_Price") val taxIncludedPrice: String,
    @SerializedName("Discount_Price") val discount: String,
    @SerializedName("Retail_Price_Off") val totalDiscount: String,
    @SerializedName("Retail_Price") val retailPrice: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The field order here is the wire format; because all nine fields are strings, changing the
     * order without matching createFromParcel would swap values silently instead of failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paxType)
        dest.writeString(paxValue)
        dest.writeString(paxCount)
        dest.writeString(originalPrice)
        dest.writeString(tax)
        dest.writeString(taxIncludedPrice)
        dest.writeString(discount)
        dest.writeString(totalDiscount)
        dest.writeString(retailPrice)
    }

    companion object CREATOR : Parcelable.Creator<MpBookingPriceDetail> {
        /**
         * Each !! throws a NullPointerException when a null string was written, so every field
         * must be non-null at write time.
         */
        override fun createFromParcel(parcel: Parcel) = MpBookingPriceDetail(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MpBookingPriceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
