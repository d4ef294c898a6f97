/*
 * Groups three separate carts under their own JSON keys; any of them may be null, so callers must
 * check each cart before reading it.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TicketCartResponse(
    @SerializedName("OB_ShoppingCart_List")
    val foreignCart: TicketCartList?,
    @SerializedName("Dom_ShoppingCart_List")
    val domesticCart: TicketCartList?,
    @SerializedName("ColaCultural_ShoppingCart_List")
    val creativeCart: TicketCartList?
): BaseResponse()
