/*
 * Holds one room rate parsed by Gson from a hotel response. Each property is bound to its JSON key
 * through @SerializedName. Prices and most texts arrive as strings, and only the last four
 * properties are declared nullable.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * Some keys fill differently named properties: Room_Intro_Mark fills isShowRoomDetail and GA4
 * fills hotelRoom. Both TWD price fields are strings, so any arithmetic needs parsing first.
 */
data class NormalPrice(
    @SerializedName("Booking_Rule")
    val bookingRule: String,
    @SerializedName("Breakfast_Type")
    val breakfastType: String,
    @SerializedName("Booking_Rule_key")
    val bookingRuleKey: String,
    @SerializedName("Confirmation")
    val confirmation: String,
    @SerializedName("Key_List")
    val keyList: List<Key>,
    @SerializedName("Price_Prefix")
    val pricePrefix: String,
    @SerializedName("Promotion_Title")
    val promotionTitle: String,
    @SerializedName("Promotion_Describe")
    val promotionDescribe: String,
    @SerializedName("RoomDescription")
    val roomDescription: String,
    @SerializedName("TWD_RetailPrice")
    val tWDRetailPrice: String,
    @SerializedName("TWD_RetailPrice_Original")
    val tWDRetailPriceOriginal: String,
    @SerializedName("HasBreakfast")
    val hasBreakfast: Boolean,
    @SerializedName("IsConfirmation")
    val isConfirmation: Boolean,
    @SerializedName("Room_Intro_Mark")
    val isShowRoomDetail: Boolean,
    @SerializedName("Price_Remark")
    val priceRemark: String?,
    @SerializedName("Member_Label")
    val memberLabel: String?,
    @SerializedName("Member_Only_Mark")
    val memberOnlyMark: Boolean?,
    @SerializedName("GA4")
    val hotelRoom: HotelRoom?
)
