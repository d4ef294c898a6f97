/*
 * Holds a request body whose properties Gson maps to the JSON keys named in their SerializedName
 * annotations.
 */
package tw.com.valrovio.api.request.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null var, so values and the two mutable lists can be changed after
 * construction and before serializing.
 */
data class TourGroupUseColaCoinsRequest(
        @SerializedName("Tour_Code") var tourCode: String,
        @SerializedName("Tour_Date") var tourDate: String,
        @SerializedName("PaxNumber") var paxNumberList: MutableList<PaxNumber>,
        @SerializedName("CabinNumber") var cabinNumberList: MutableList<CabinNumber>,
        @SerializedName("Coins_Redeem_Mode") var coinsRedeemMode: String,
        @SerializedName("Coins_Number") var coinsNumber: Int,
        @SerializedName("Promo_Code") var promoCode: String
)
