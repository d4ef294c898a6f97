package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The price line of one passenger; the amounts stay the server's display strings.
 */
data class TripDomesticOrderDetailPriceItem(
    @SerializedName("Pax_Name") val paxName: String,
    @SerializedName("Price_Detail") val priceText: String,
    @SerializedName("Discount_Detail") val discountText: String,
    @SerializedName("Pax_Price") val paxPrice: String,
)
