package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * The price block of the fill page's init data; same keys as TripDomesticOrderFillPriceDetailResponse,
 * but with the add-ons as one object and every amount present.
 */
data class TripDomesticOrderFillPriceInfo(
    @SerializedName("Price_Detail")
    val detail: List<TripDomesticOrderFillPriceDetail>,
    @SerializedName("Addon_Price_Detail")
    val addonPriceDetail: TripDomesticOrderFillPriceAddon?,
    @SerializedName("Addon_Price")
    val addonPrice: String,
    @SerializedName("ColaCoin_Discount")
    val colaCoinDiscount: String,
    @SerializedName("Coins_Redeem_Mode")
    val coinsRedeemMode: String,
    @SerializedName("Promo_Discount")
    val promoDiscount: String,
    @SerializedName("Total_Price")
    val totalPrice: String
)
