/*
 * Gson fills this class from a shopping-cart reply, placing the ShoppingCartFareList object in
 * ticketSelectNumber.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.ticket.TicketSelectNumber

/**
 * resultCode stays a String, so callers compare it as text.
 */
data class TicketSelectNumberResponse(
        @SerializedName("ShoppingCartFareList")
        val ticketSelectNumber: TicketSelectNumber,
        @SerializedName("Result_Code")
        val resultCode: String
) : BaseResponse()
