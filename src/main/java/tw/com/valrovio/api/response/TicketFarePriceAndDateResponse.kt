/*
 * Wraps the fare's date and price block, which Gson reads from the FareDate key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TicketFarePriceAndDateResponse(
    @SerializedName("FareDate")
    val ticketFarePriceAndDate: TicketFarePriceAndDate
): BaseResponse()
