/*
 * Bundles the inputs for a domestic trip price-detail request, which Gson writes out using each
 * field's SerializedName key as the JSON name.
 */
package tw.com.valrovio.api.request.trip.domestic

import com.google.gson.annotations.SerializedName

/**
 * Vehicle, hotel list, tour options and add-ons are nullable and may be null, while the promo
 * code, coin amount and mode, tour number, both dates and extension days must always be supplied.
 */
data class TripDomesticOrderFillPriceDetailRequest(
    @SerializedName("Promo_Code") val promoCode: String,
    @SerializedName("Cola_Coins") val colaCoins: Int,
    @SerializedName("Coins_Redeem_Mode") val coinsRedeemMode: String,
    @SerializedName("Tour_No") val tourNo: Int,
    @SerializedName("Departure_Date") val departureDate: String,
    @SerializedName("Return_Date") val returnDate: String,
    @SerializedName("Vehicle_Selected") val vehicleData: TripDomesticOrderFillPriceDetailVehicleSelected?,
    @SerializedName("Hotel_List") val hotelList: List<TripDomesticOrderFillPriceDetailHotel>?,
    @SerializedName("Extension_Days") val extensionDays: Int,
    @SerializedName("Tour_Option_List") val tourOptionList: List<TripDomesticOrderFillPriceDetailTourOption>?,
    @SerializedName("Addon_Info") val addonInfoList: List<TripDomesticOrderFillPriceDetailAddonInfo>?
)
