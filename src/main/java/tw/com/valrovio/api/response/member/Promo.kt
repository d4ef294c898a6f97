/*
 * Describes one promo as Gson parses it from the SerializedName keys, and unlike the other
 * response types here it is not Parcelable. The fields typed with ? may be missing from the data.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("Promo_Code") val promoCode: String,
    @SerializedName("Promo_Name") val promoName: String,
    @SerializedName("Use_Date_Remark") val useDateRemark: String,
    @SerializedName("Promo_Remark") val promoRemark: String,
    @SerializedName("Discount_Content") val discountContent: String,
    @SerializedName("Promo_Repeat") val promoRepeat: PromoRepeat?,
    @SerializedName("Promo_Biz_Type") val promoBizType: String,
    @SerializedName("Url") val url: String,
    @SerializedName("Limit_Text") val limitText: String?,
    @SerializedName("Limit_Text_Color") val limitTextColor: String?,
    @SerializedName("Limit_Text_BackColor") val limitTextBackColor: String?,
    @SerializedName("Discount_Amount_Remark") val discountAmountRemark: String?,
    @SerializedName("Discount_Amount") val discountAmount: String?,
    @SerializedName("Random_Promo_No") val randomPromoNo: String,
    var isReceived: Boolean = false,
)
