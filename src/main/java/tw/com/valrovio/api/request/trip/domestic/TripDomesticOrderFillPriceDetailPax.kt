/*
 * Describes one passenger entry, pairing an integer line number and a key with a ticket value for
 * Gson.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailPax(
    @SerializedName("Pax_Line_No") val paxLineNo: Int,
    @SerializedName("Pax_Key") val key: String,
    @SerializedName("Ticket_Value") val ticketValue: String
)
