/*
 * Holds one hotel order's stay dates, hotel name, address, coordinates and nights text as Gson
 * maps them from the response, and flattens them into an Android Parcel. Reads are positional, so
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 飯店訂單查詢
 */
data class HotelOrderDetailInfo(
        @SerializedName("Check_In_Date")  // 入住日期
        val checkInDate: String?,
        @SerializedName("Check_Out_Date")  // 退房日期
        val checkOutDate: String?,
        @SerializedName("Hotel_Name")
        val hotelName: String?,
        @SerializedName("Hotel_Address")
        val hotelAddress: String?,
        @SerializedName("Hotel_Latitude")
        val hotelLatitude: Double?,
        @SerializedName("Hotel_Longitude")
        val hotelLongitude: Double?,
        @SerializedName("Nights")  // XX 晚
        val nights: String?
) : Parcelable {
    /**
     * Reads the four strings, then an int flag for each coordinate: a nonzero flag is followed by
     * readDouble, while 0 gives null and reads no double, so for a missing latitude the next int
     * read is the longitude flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkInDate)
        parcel.writeString(checkOutDate)
        parcel.writeString(hotelName)
        parcel.writeString(hotelAddress)
        // writeDouble has no null form, so the 0 or 1 marker tells the reader whether a double
        // follows; without it a null coordinate could not be told apart from the next value.
        if (hotelLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hotelLatitude)
        }
        if (hotelLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hotelLongitude)
        }
        parcel.writeString(nights)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelOrderDetailInfo> {
        override fun createFromParcel(parcel: Parcel): HotelOrderDetailInfo {
            return HotelOrderDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<HotelOrderDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

}
