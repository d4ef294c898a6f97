/*
 * Holds the body of a hotel booking request: buyer and check-in details, the chosen hotel keys,
 * extra requirements, a promotion code and a coin count.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.hotel.HotelKey

/**
 * All fields are val, so changing any value needs a new instance, for example through copy.
 */
data class HotelOrderRequest(
    @SerializedName("Buyer_Info")
    val buyerInfo: BuyerInfo,
    @SerializedName("Check_In_Info")
    val checkInInfo: CheckInInfo,
    @SerializedName("Key_List")
    val keyList: List<HotelKey>,
    @SerializedName("Other_Requirement")
    val otherRequirement: OtherRequirement,
    @SerializedName("Promotion_Code")
    val promotionCode: String,
    @SerializedName("Coins_Number")
    val coinsNumber: Int
)
