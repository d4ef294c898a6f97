/*
 * Describes a promotion card from the API: colors, texts, link target, code, date and the products
 * it covers, all mapped by Gson.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * receivedMark is the only var, so it can be changed after parsing. Because data class equals and
 * hashCode include it, changing it also changes how the instance compares. promotionProductList
 * may be null when the key is absent.
 */
data class Promotion(
    @SerializedName("Back_Color")
    val backColor: String,
    @SerializedName("Text_Color")
    val textColor: String,
    @SerializedName("Discount_Content")
    val discountContent: String,
    @SerializedName("Item_Remark")
    val itemRemark: String,
    @SerializedName("Randon_Promo_No")
    val randonPromoNo: String,
    @SerializedName("Item_Tag")
    val itemTag: String,
    @SerializedName("Link_Name")
    val linkName: String,
    @SerializedName("Link_Type")
    val linkType: String,
    @SerializedName("Link_Value")
    val linkValue: String,
    @SerializedName("Promo_Code")
    val promoCode: String,
    @SerializedName("Promo_Date")
    val promoDate: String,
    @SerializedName("Promo_Name")
    val promoName: String,
    @SerializedName("Limited_Remark")
    val limitedRemark: String,
    @SerializedName("Received_Mark")
    var receivedMark: Boolean,
    @SerializedName("PromotionProduct_List")
    val promotionProductList: List<PromotionProduct>?
)
