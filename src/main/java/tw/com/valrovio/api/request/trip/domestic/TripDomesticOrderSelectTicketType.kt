/*
 * Holds one ticket type, sent as Ticket_Value, with its Int Selected_Nos value, listed inside a
 * ticket info.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDomesticOrderSelectTicketType(
        @SerializedName("Ticket_Value")
        val value: String,
        @SerializedName("Selected_Nos")
        val selectedNos: Int
) : Parcelable
