/*
 * Price breakdown for an order with mailed tickets, read by Gson, with every amount kept as a
 * String, so callers must parse before doing arithmetic.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * Unlike the passenger error classes, this is not Parcelable, so it cannot go into a Bundle as is.
 */
data class HsrOrderPostMailPrice(
    @SerializedName("Ticket_Total")
    val ticketPrice: String,
    @SerializedName("Mail_Cost")
    val mailPrice: String,
    @SerializedName("Promo_Name")
    val couponName: String,
    @SerializedName("Promo_Discount_Remark")
    val couponRemark: String,
    @SerializedName("Promo_Discount")
    val couponDiscount: String,
    @SerializedName("Promo_Error_Msg")
    val couponErrorMessage: String,
    @SerializedName("Order_Retail_Price")
    val totalPrice: String,
)
