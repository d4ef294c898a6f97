/*
 * Wraps the detail of one ticket item, which Gson reads from the TicketItemFeature key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.TicketItemDetail

data class TicketItemDetailResponse(
    @SerializedName("TicketItemFeature")
    val ticketItemDetail: TicketItemDetail
): BaseResponse()
