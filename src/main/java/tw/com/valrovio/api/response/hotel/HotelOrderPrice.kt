/*
 * Holds one labelled price line on a hotel order, with the price kept as a string. Its parcel form
 * writes price and then title, and Creator reads them back in that same order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelOrderPrice
    @JvmOverloads
    constructor(

        @SerializedName("Price")
        val price: String,

        @SerializedName("Title")
        val title: String

    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(price)
            dest.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<HotelOrderPrice> {
            override fun createFromParcel(parcel: Parcel): HotelOrderPrice {
                return HotelOrderPrice(
                    price = parcel.readString()!!,
                    title = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HotelOrderPrice?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<HotelOrderPrice> = Creator()
        }
    }
