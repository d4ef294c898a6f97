/*
 * Holds one passenger's price line from a domestic trip order result. Gson fills it from the JSON
 * keys, and it travels between Android components as a Parcelable. CREATOR rebuilds an instance by
 * calling the Parcel constructor, which reads the four strings in the same order that
 * writeToParcel writes them.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSuccessPriceItem(
    @SerializedName("Pax_Name")
    val paxName: String,
    @SerializedName("Price_Detail")
    val priceText: String,
    @SerializedName("Discount_Detail")
    val discountText: String,
    @SerializedName("Pax_Price")
    val paxPrice: String,
) : Parcelable {
    /**
     * Reads the strings back in the order paxName, priceText, discountText, paxPrice. If the
     * parcel holds a null string, the !! check throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paxName)
        parcel.writeString(priceText)
        parcel.writeString(discountText)
        parcel.writeString(paxPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripDomesticOrderSuccessPriceItem> = object :
            Parcelable.Creator<TripDomesticOrderSuccessPriceItem> {
            override fun createFromParcel(parcel: Parcel): TripDomesticOrderSuccessPriceItem {
                return TripDomesticOrderSuccessPriceItem(parcel)
            }

            override fun newArray(size: Int): Array<TripDomesticOrderSuccessPriceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
