/*
 * Holds the fields of a tour group order price request; Gson maps each property to the JSON key in
 * its @SerializedName, so renaming a Kotlin property leaves that key unchanged.
 */
package tw.com.valrovio.api.request.tour_group

import com.google.gson.annotations.SerializedName

/**
 * The annotated key, not the property name, is what Gson reads and writes: hotelCode is keyed as
 * Price_No, and each list is keyed by a singular name such as PaxNumber.
 */
data class TourGroupOrderPriceDetailRequest(
    @SerializedName("Tour_Code") var tourCode: String,
    @SerializedName("Tour_Date") var tourDate: String,
    @SerializedName("PaxNumber") var paxNumberList: List<PaxNumber>,
    @SerializedName("CabinNumber") val cabinNumberList: List<CabinNumber>,
    @SerializedName("OrderPurchaseRequire") val orderPurchaseRequire: List<OrderPurchaseRequire>,
    @SerializedName("RoomConfiguration") val roomConfiguration: List<RoomConfigurationRequest>,

    @SerializedName("Promo_Code") var promoCode: String?,
    @SerializedName("Price_No") var hotelCode: Int?,
    @SerializedName("Cnb_Difference") var cnbDifference: Int?,
    @SerializedName("Price_Pax") var pricePax: Int?,
    @SerializedName("Sales_User") var salesUser: String,
    @SerializedName("Sales_Group_Code") var salesGroupCode: String,
    @SerializedName("Sales_Product_Name") var salesProductName: String,
    @SerializedName("Cola_Coins") var colaCoins: Int?,
    @SerializedName("Coins_Redeem_Mode") var coinsRedeemMode: String,
)
