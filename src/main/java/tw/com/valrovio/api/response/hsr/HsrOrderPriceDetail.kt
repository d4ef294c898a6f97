/*
 * Fare summary for an order: the titled fare groups and the overall total, kept as a String.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrOrderPriceDetail(
    @SerializedName(value = "FareInfo_List")
    val priceDetailList: List<HsrOrderPriceType>,
    @SerializedName(value = "Total_Prices")
    val totalPrice: String,
)
