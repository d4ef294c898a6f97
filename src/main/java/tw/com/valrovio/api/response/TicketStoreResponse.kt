/*
 * Gson fills this class from a reply that carries one Ticket object as ticketStore.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.ticket.TicketStore

data class TicketStoreResponse(
        @SerializedName("Ticket")
        val ticketStore: TicketStore
) : BaseResponse()
