/*
 * Records the tickets chosen for one train class as a list of ticket types.
 */
package tw.com.valrovio.api.request.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson reads and writes ticketTypeList under the key Ticket_Nos, not under the property name.
 */
@Parcelize
data class TripDomesticOrderSelectTicketInfo(
        @SerializedName("Train_Class")
        val trainClass: String,
        @SerializedName("Ticket_Nos")
        val ticketTypeList: List<TripDomesticOrderSelectTicketType>
) : Parcelable
