/*
 * One available promotion as parsed by Gson; every parameter has a default, so missing JSON keys
 * leave strings null and both marks false.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class AvailablePromotionItem(
    @SerializedName("Promo_Name") val promoName: String? = null,
    @SerializedName("Promotion_Url") val promotionUrl: String? = null,
    @SerializedName("Use_End_Date") val useEndDate: String? = null,
    @SerializedName("Forbid_Date") val forbidDate: String? = null,
    @SerializedName("Use_Status") val useStatus: String? = null,
    @SerializedName("Receive_Mark") val receiveMark: Boolean = false,
    @SerializedName("Promo_Code") val promoCode: String? = null,
    @SerializedName("APP_Only_Mark") val appOnlyMark: Boolean = false,
    @SerializedName("Discount_Amount") val discountAmount: String? = null
)
