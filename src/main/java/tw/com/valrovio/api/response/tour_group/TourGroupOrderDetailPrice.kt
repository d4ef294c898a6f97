/*
 * Breaks down an order's price into line items, discounts, total, received payments and unpaid
 * amount, keeping every amount as a string as sent in JSON.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class TourGroupOrderDetailPrice(
    @SerializedName("Price_Detail_List") val priceList: List<TourGroupOrderDetailPriceItem>,
    @SerializedName("Discount_List") val discountList: List<ContentPrice>,
    @SerializedName("Total_Price") val totalPrice: String,
    @SerializedName("Order_Received") val isPaidPriceData: TourGroupOrderDetailIsPaidPrice,
    @SerializedName("UnPayAmount") val unpaidPrice: String
)
