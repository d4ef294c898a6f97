/*
 * Holds an order's price summary as Gson maps it from JSON, keeping every amount as a String
 * rather than a number.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MpOrderDetailPriceInfo(
    @SerializedName("Order_Receivable")
    val orderPrice: String,
    @SerializedName("Order_Received")
    val orderPricePaid: String,
    @SerializedName("UnPay_Amount")
    val orderPriceNotPayYet: String,
    @SerializedName("Promo_Remark")
    val discount: String
)
