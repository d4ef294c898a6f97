/*
 * Pairs a car-rental option type with its value, as JSON keys for Gson and as two strings in an
 * Android Parcel.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectCarRentalInfo(
    @SerializedName("Option_Type")
    val key: String,
    @SerializedName("Option_Value")
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderSelectCarRentalInfo> {
        /**
         * Reads key then value in the order writeToParcel wrote them; if either string is null,
         * its non-null assertion fails.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderSelectCarRentalInfo =
            TripDomesticOrderSelectCarRentalInfo(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<TripDomesticOrderSelectCarRentalInfo?> =
            arrayOfNulls(size)
    }
}
