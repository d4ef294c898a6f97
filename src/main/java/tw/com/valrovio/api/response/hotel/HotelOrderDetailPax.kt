/*
 * Wraps one passenger string from the Pax field and carries it through an Android Parcel as a
 * single nullable string.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 飯店訂單查詢
 */

data class HotelOrderDetailPax(
        @SerializedName("Pax")
        val pax: String?
) : Parcelable {
    /**
     * Reads one string, matching writeToParcel; HotelOrderDetailPassengerInfo calls this directly
     * for each listed passenger.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotelOrderDetailPax> {
        override fun createFromParcel(parcel: Parcel): HotelOrderDetailPax {
            return HotelOrderDetailPax(parcel)
        }

        override fun newArray(size: Int): Array<HotelOrderDetailPax?> {
            return arrayOfNulls(size)
        }
    }

}
