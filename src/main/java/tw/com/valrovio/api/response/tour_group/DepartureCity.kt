/*
 * Pairs a departure city's display name with its code, both taken by Gson from the annotated JSON
 * keys, and makes the pair Parcelable by writing and then reading the two strings in the same
 * order.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepartureCity(
    @SerializedName("DepartureCity_Name") val departureCity:     String,
    @SerializedName("DepartureCity_Code") val departureCityCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartureCity> = Creator()
    }

    class Creator : Parcelable.Creator<DepartureCity> {
        /**
         * The name is read first and the code second, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DepartureCity = DepartureCity(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DepartureCity?>      = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departureCity)
        dest.writeString(departureCityCode)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int = 0
}
