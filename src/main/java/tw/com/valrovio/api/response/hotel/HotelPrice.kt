/*
 * Holds one titled price string from JSON and parcels it as two strings, price first and then
 * title, which createFromParcel reads back in that order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelPrice(
    @SerializedName("Price") val price: String,
    @SerializedName("Title") val title: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<HotelPrice> {
        /**
         * Both reads use !!, so a price or title parceled as null makes this throw.
         */
        override fun createFromParcel(parcel: Parcel): HotelPrice {
            return HotelPrice(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HotelPrice?> = arrayOfNulls(size)

    }

}
