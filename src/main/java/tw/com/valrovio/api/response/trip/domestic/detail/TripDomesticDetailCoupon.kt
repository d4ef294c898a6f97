/*
 * Holds one coupon entry that Gson builds from JSON. Each property is filled from the JSON key
 * named in its SerializedName annotation, not from its Kotlin name. The class only stores the
 * values and has no behavior of its own.
 */
package tw.com.valrovio.api.response.trip.domestic.detail

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.member.PromoRepeat

/**
 * The nullable properties, and promoRepeat with its null default, mark the entries that may be
 * missing. Discount_Amount is kept as text, not as a number.
 */
data class TripDomesticDetailCoupon(
    @SerializedName("Promo_Code") val promoCode: String?,
    @SerializedName("Promo_Name") val promoName: String,
    @SerializedName("Use_Date_Remark") val availableDate: String,
    @SerializedName("Promo_Remark") val promoRemark: String,
    @SerializedName("Discount_Content") val discountContent: String,
    @SerializedName("Promo_Repeat") val promoRepeat: PromoRepeat? = null,
    @SerializedName("Available_Mark") val availableMark: Boolean,
    @SerializedName("Available_Text") val availableText: String,
    @SerializedName("Button_Visible_Mark") val buttonVisibleMark: Boolean,
    @SerializedName("Url") val url: String,
    @SerializedName("Limit_Text") val limitText: String?,
    @SerializedName("Limit_Text_Color") val limitTextColor: String?,
    @SerializedName("Limit_Text_BackColor") val limitTextBackColor: String?,
    @SerializedName("Discount_Amount_Remark") val discountAmountRemark: String?,
    @SerializedName("Discount_Amount") val discountAmount: String?,
)
