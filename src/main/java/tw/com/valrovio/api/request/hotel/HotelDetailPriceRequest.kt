/*
 * Holds a hotel price query for Gson and for passing through a Parcel: check-in and check-out date
 * strings, a hotel number and a Room. The Room is written and read inline in the same Parcel, so
 * its writer and Room.CREATOR must consume exactly what each other produce.
 */
package tw.com.valrovio.api.request.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HotelDetailPriceRequest(
        @SerializedName("Check_In_Date") var checkInDate: String,
        @SerializedName("Check_Out_Date") var checkOutDate: String,
        @SerializedName("Hotel_No") var hotelNo: Int,
        @SerializedName("Room") var room: Room
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(checkInDate)
            writeString(checkOutDate)
            writeInt(hotelNo)
            // Room's fields follow hotelNo in the same Parcel, so createFromParcel below must read
            // them at this position.
            room.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HotelDetailPriceRequest> {
        /**
         * Reads the two dates, then the Int, then hands the remaining data to Room.CREATOR; !!
         * throws on a null date.
         */
        override fun createFromParcel(parcel: Parcel) =
                HotelDetailPriceRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        Room.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int) = arrayOfNulls<HotelDetailPriceRequest>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelDetailPriceRequest> = Creator()
    }
}
