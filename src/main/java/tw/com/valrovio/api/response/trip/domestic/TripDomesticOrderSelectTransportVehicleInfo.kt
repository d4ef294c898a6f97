/*
 * Carries the same Ticket_Info and Train_List pair as the update-train response, but without
 * extending BaseResponse.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectTransportVehicleInfo constructor(
        @SerializedName("Ticket_Info")
        val ticketInfo: TripDomesticOrderSelectTransportTicketInfo?,
        @SerializedName("Train_List")
        val trainList: List<TripDomesticOrderSelectTransportTrain>)
