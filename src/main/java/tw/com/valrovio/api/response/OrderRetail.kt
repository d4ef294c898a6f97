/*
 * Holds order pricing values read from JSON by Gson, where each property is filled from the key in
 * its SerializedName annotation, not from its Kotlin name.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class OrderRetail (
        @SerializedName("Ticket_Total")
        val ticketTotal: Int,
        @SerializedName("Mail_Cost")
        val mailCost: Int,
        @SerializedName("Promo_Discount")
        val promoDiscount: Int,
        @SerializedName("Promo_Discount_Remark")
        val promoDiscountRemark: String?,
        @SerializedName("Promo_Name")
        val promoName: String?,
        @SerializedName("Promo_Error_Msg")
        val promoErrorMsg: String,
        @SerializedName("Order_Retail_Price")
        val orderRetailPrice: Int,
        @SerializedName("ColaCoin_Mark")
        val colaCoinMark: Boolean,
        @SerializedName("ColaCoin_Discount")
        val colaCoinDiscount: Int?,
        @SerializedName("ColaCoin_Disable_Des")
        val colaCoinDisableDes: String?
)
