/*
 * Holds hotel fields for an order request as three strings and three ints, mapped to Gson names by
 * the annotations and parcelled in one fixed order.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillHotelInfo(
    @SerializedName("Option_Text")
    val optionText: String,
    @SerializedName("Day_No")
    val dayNo: Int,
    @SerializedName("Hotel_Type")
    val hotelType: String,
    @SerializedName("Hotel_No")
    val hotelNo: Int,
    @SerializedName("Data_No")
    val dataNo: Int,
    @SerializedName("Hotel_Grade")
    val hotelGrade: String,
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes; swapping hotelNo and dataNo on either side
     * would exchange their values with no error, since both are ints. A null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionText)
        dest.writeInt(dayNo)
        dest.writeString(hotelType)
        dest.writeInt(hotelNo)
        dest.writeInt(dataNo)
        dest.writeString(hotelGrade)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillHotelInfo> {
        override fun createFromParcel(parcel: Parcel) = TripDomesticOrderFillHotelInfo(parcel)

        /**
         * Array slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<TripDomesticOrderFillHotelInfo?> = Array(size) { null }
    }
}
