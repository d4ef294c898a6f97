/*
 * Pairs a train class with its list of ticket entries, which Gson writes under the Ticket_Nos key.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderFillPriceDetailTicketInfo(
    @SerializedName("Train_Class") val trainClass: String,
    @SerializedName("Ticket_Nos") val ticketNoList: List<TripDomesticOrderFillPriceDetailTicketNo>
)
