/*
 * Holds a ticket value and a selected count, which Gson maps to the Ticket_Value and Selected_Nos
 * keys, and which Android components pass between them through a Parcel.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillVehicleSelectTicketInfoType(
    @SerializedName("Ticket_Value")
    val value: String,
    @SerializedName("Selected_Nos")
    val selectedNos: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(selectedNos)
    }

    companion object CREATOR : Parcelable.Creator<TripDomesticOrderFillVehicleSelectTicketInfoType> {
        /**
         * Reads the fields back in the order writeToParcel wrote them, string then int; a null
         * string fails the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): TripDomesticOrderFillVehicleSelectTicketInfoType =
            TripDomesticOrderFillVehicleSelectTicketInfoType(
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<TripDomesticOrderFillVehicleSelectTicketInfoType?> =
            arrayOfNulls(size)
    }
}
