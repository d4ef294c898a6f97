/*
 * Gson fills this BaseResponse subclass from Ticket_Info, which is nullable because it may be
 * absent, and from Train_List.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TripDomesticOrderSelectTransportUpdateTrainResponse constructor(
        @field:SerializedName("Ticket_Info")
        val ticketInfo: TripDomesticOrderSelectTransportTicketInfo?,
        @field:SerializedName("Train_List")
        val trainList: List<TripDomesticOrderSelectTransportTrain>) : BaseResponse()
