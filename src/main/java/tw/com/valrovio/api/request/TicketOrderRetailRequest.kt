/*
 * Gathers a cart's fare items, delivery value, account type and promo code, plus an optional coin
 * count, into one Gson-serialized order. Only the coin count may stay unset, and reading any of
 * the others before it is set throws.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class TicketOrderRetailRequest {
    @SerializedName(value = "ShoppingCart_List")
    lateinit var shoppingCartList: List<TicketOrderRequestFareItem>
    @SerializedName(value = "Delivery_Value")
    lateinit var deliveryValue: String
    @SerializedName(value = "Account_Type")
    lateinit var shoppingCartMode: String
    @SerializedName(value = "Coins_Number")
    var coinsNumber: Int? = null
    @SerializedName(value = "Promo_Code")
    lateinit var promoCode: String
}
