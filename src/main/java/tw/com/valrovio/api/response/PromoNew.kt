/*
 * Holds one promotion entry parsed from an API response by Gson. Each property is bound to a
 * server JSON key through @SerializedName, so a property can be renamed in Kotlin freely, but its
 * key string must match the server's field exactly.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.member.PromoRepeat

/**
 * Only promoRepeat, url, discountAmountRemark and discountAmount are declared nullable. Gson fills
 * fields without running Kotlin's null checks, though, so a missing key can still leave a non-null
 * String property holding null.
 */
data class PromoNew(
    @SerializedName("PromoList_No")
    val number: Int,
    @SerializedName("Promo_Name")
    val name: String,
    @SerializedName("Use_Date_Remark")
    val date: String,
    @SerializedName("Promo_Remark")
    val text: String,
    @SerializedName("Discount_Content")
    val discount: String,
    @SerializedName("Used_Staus")
    val state: String,
    @SerializedName("Expired_Mark")
    val expiredMark: Boolean,
    @SerializedName("Promo_Repeat")
    val promoRepeat: PromoRepeat?,
    @SerializedName("Promo_Biz_Type")
    val biz: String,
    @SerializedName("Url")
    val url: String?,
    @SerializedName("Use_Mark")
    val useMark: Boolean,
    @SerializedName("Limit_Text")
    val limitText: String,
    @SerializedName("Limit_Text_Color")
    val limitTextColor: String,
    @SerializedName("Limit_Text_BackColor")
    val limitTextBackColor: String,
    @SerializedName("Discount_Amount_Remark")
    val discountAmountRemark: String?,
    @SerializedName("Discount_Amount")
    val discountAmount: String?,
    @SerializedName("Reused_Mark")
    val isReusable: Boolean
)
