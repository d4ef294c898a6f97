/*
 * Maps the top-level JSON of a ticket order reply onto order info, retail, terms and detail,
 * extending BaseResponse; the two error fields are nullable, so readers must handle their absence.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TicketOrderResponse(
    @SerializedName("OrderInfo") val ticketOrderInitial: TicketOrder,
    @SerializedName("OrderRetail") val ticketOrderRetail: OrderRetail,
    @SerializedName("Order_Terms") val orderTerms: String,
    @SerializedName("OrderDetail") val ticketOrderDetail: OrderDetail,
    @SerializedName("ErrorOrderInfo") val ticketOrderError: TicketOrderError?,
    @SerializedName("ErrorPaxList_List") val errorPaxList: List<TicketOrderPaxError>?
) : BaseResponse()
