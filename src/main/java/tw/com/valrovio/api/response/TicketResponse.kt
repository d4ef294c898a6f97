/*
 * Maps a reply whose Ticket JSON object becomes ticketResult, extending BaseResponse.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.Ticket

data class TicketResponse(
    @SerializedName("Ticket") val ticketResult: Ticket
) : BaseResponse()
