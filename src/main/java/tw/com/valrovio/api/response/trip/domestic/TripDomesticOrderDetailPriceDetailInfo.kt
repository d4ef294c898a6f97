package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The price block of the order. orderReceived is null while nothing has been paid.
 */
data class TripDomesticOrderDetailPriceDetailInfo(
    @SerializedName("Price_Detail") val detailList: List<TripDomesticOrderDetailPriceItem>,
    @SerializedName("Promo_Discount") val promoDiscount: String,
    @SerializedName("ColaCoin_Discount") val colaCoinDiscount: String,
    @SerializedName("Order_Price") val orderPrice: String,
    @SerializedName("OrderReceived_Info") val orderReceived: TripDomesticOrderDetailOrderReceived?,
    @SerializedName("Unpaid_Price") val unpaidAmount: String?,
)
