/*
 * Holds one ticket value with an integer Selected_Nos, which Gson writes alongside Ticket_Value.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailTicketNo(
    @SerializedName("Ticket_Value") val value: String,
    @SerializedName("Selected_Nos") val selectedNos: Int
)
