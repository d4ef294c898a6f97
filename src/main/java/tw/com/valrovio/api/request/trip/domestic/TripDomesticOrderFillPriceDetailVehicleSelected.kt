/*
 * Request model grouping the ticket, train and rental details for a domestic order price fill.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * All three parts are nullable; Gson by default leaves null fields out of the JSON.
 */
data class TripDomesticOrderFillPriceDetailVehicleSelected(
    @SerializedName("Ticket_Info") val ticketInfo: TripDomesticOrderFillPriceDetailTicketInfo?,
    @SerializedName("Train_Info") val trainInfo: List<TripDomesticOrderFillPriceDetailTrainInfo>?,
    @SerializedName("Rent_Info") val rentInfo: List<TripDomesticOrderFillPriceDetailRentInfo>?,
)
