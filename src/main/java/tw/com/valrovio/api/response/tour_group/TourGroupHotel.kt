/*
 * Holds one hotel entry parsed by Gson and flattens it into a Parcel and back. writeToParcel emits
 * an int, five strings and two doubles, and the parcel constructor reads them back in the same
 * order. Any field change must therefore be made in both places.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TourGroupHotel(
        @SerializedName("Hotel_No")
        val hotelNo: Int,
        @SerializedName("Hotel_Name")
        val title: String,
        @SerializedName("Hotel_Grade")
        val grade: String,
        @SerializedName("Hotel_Location")
        val location: String,
        @SerializedName("Hotel_Address")
        val address: String,
        @SerializedName("Hotel_Location_Remark")
        val hotelRemark: String,
        @SerializedName("Hotel_Location_Coordinates1")
        val mapLongitude: Double,
        @SerializedName("Hotel_Location_Coordinates2")
        val mapLatitude: Double
) : Parcelable {
        /**
         * Every string read uses `!!`, so a parcel whose string slots hold null makes construction
         * throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble())

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        writeInt(hotelNo)
                        writeString(title)
                        writeString(grade)
                        writeString(location)
                        writeString(address)
                        writeString(hotelRemark)
                        // Longitude comes from the first coordinate key and is written before
                        // latitude. Both are doubles, so swapping these two writes, or the two
                        // reads, would silently exchange the values instead of failing.
                        writeDouble(mapLongitude)
                        writeDouble(mapLatitude)
                }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TourGroupHotel> {
                override fun createFromParcel(parcel: Parcel): TourGroupHotel = TourGroupHotel(parcel)
                override fun newArray(size: Int): Array<TourGroupHotel?> = arrayOfNulls(size)
        }
}
