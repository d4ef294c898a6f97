/*
 * Wraps an optional list of passengers for an order and flattens it into a Parcel, with a flag
 * saying whether the list exists, then delegating each entry to HotelOrderPassengerInfo.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelOrderCheckInInfo(
    @SerializedName("Passenger_Info")
    val passengerInfoList: List<HotelOrderPassengerInfo>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HotelOrderCheckInInfo> {
        /**
         * A leading 0 restores null; any other flag is followed by the count and that many
         * passengers, so two passengers are read as 1, 2, then two records.
         */
        override fun createFromParcel(parcel: Parcel) = HotelOrderCheckInInfo(
            parcel.readInt().takeIf { it != 0 }?.let {
                (0 until parcel.readInt()).map {
                    HotelOrderPassengerInfo.CREATOR.createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<HotelOrderCheckInInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The flag keeps an empty list (written as 1, 0) distinct from null (written as 0).
        passengerInfoList?.let { list ->
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)
    }
}
