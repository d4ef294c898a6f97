/*
 * Holds one special-price room offer that Gson reads from a hotel API response, with each property
 * bound to its JSON key through @SerializedName.
 */
package tw.com.valrovio.api.response.hotel

import com.google.gson.annotations.SerializedName

/**
 * Property names can differ from their keys: isShowRoomDetail reads Room_Intro_Mark and hotelRoom
 * reads GA4. Renaming a property is harmless, but each annotation string must match the key as
 * sent. The last four fields are nullable, so those keys may be absent.
 */
data class SpecialPriceItem(
    @SerializedName("Booking_Rule")
    val bookingRule: String,
    @SerializedName("Booking_Rule_key")
    val bookingRuleKey: String,
    @SerializedName("Breakfast_Type")
    val breakfastType: String,
    @SerializedName("Confirmation")
    val confirmation: String,
    @SerializedName("HasBreakfast")
    val isHasBreakfast: Boolean,
    @SerializedName("IsConfirmation")
    val isConfirmation: Boolean,
    @SerializedName("Key_List")
    val keyList: List<Key>,
    @SerializedName("Price_Prefix")
    val pricePrefix: String,
    @SerializedName("Promotion_Describe")
    val promotionDescribe: String,
    @SerializedName("Promotion_Title")
    val promotionTitle: String,
    @SerializedName("RoomDescription")
    val roomDescription: String,
    @SerializedName("TWD_RetailPrice")
    val tWDRetailPrice: String,
    @SerializedName("TWD_RetailPrice_Original")
    val tWDRetailPriceOriginal: String,
    @SerializedName("TWD_RetailPrice_Value")
    val tWDRetailPriceValue: Int,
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
