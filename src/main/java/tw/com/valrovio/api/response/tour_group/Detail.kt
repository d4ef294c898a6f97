/*
 * Describes one promotion as delivered by Gson: its text, discount, availability and button flags,
 * and a link, all ready to display.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this object without Kotlin's null checks, so a missing key leaves even a non-null
 * field null. The discount amount is kept as a String, not a number, and promoRepeat and the limit
 * fields may be absent.
 */
data class Detail(
    @SerializedName("Promo_Code")
    val promoCode: String,
    @SerializedName("Promo_Name")
    val promoName: String,
    @SerializedName("Use_Date_Remark")
    val useDateRemark: String,
    @SerializedName("Promo_Remark")
    val promoRemark: String,
    @SerializedName("Discount_Content")
    val discountContent: String,
    @SerializedName("Promo_Repeat")
    val promoRepeat: PromoRepeat?,
    @SerializedName("Available_Mark")
    val availableMark: Boolean,
    @SerializedName("Available_Text")
    val availableText: String,
    @SerializedName("Button_Visible_Mark")
    val buttonVisibleMark: Boolean,
    @SerializedName("Url")
    val url: String,
    @SerializedName("Limit_Text")
    val limitText: String?,
    @SerializedName("Limit_Text_Color")
    val limitTextColor: String?,
    @SerializedName("Limit_Text_BackColor")
    val limitTextBackColor: String?,
    @SerializedName("Discount_Amount_Remark")
    val discountAmountRemark: String?,
    @SerializedName("Discount_Amount")
    val discountAmount: String?
)
