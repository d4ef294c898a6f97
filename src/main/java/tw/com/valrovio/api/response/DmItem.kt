/*
 * Gson maps each JSON key named in SerializedName onto a property of one promotional catalogue
 * item, covering its texts, price, picture URLs, colours and link target.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * The title property reads the Item_Remark key and remark reads Item_Promotion; price is parsed as
 * an Int, while originalPrice stays a String.
 */
data class DmItem(
    @SerializedName("Item_Remark")
    val title: String,
    @SerializedName("Item_Promotion")
    val remark: String,
    @SerializedName("Text_BackColor")
    val textBackColor: String,
    @SerializedName("Item_Price")
    val price: Int,
    @SerializedName("Pic_Url")
    val dmItemPicUrl: String,
    @SerializedName("Small_Pic_Url")
    val dmItemSmallPicUrl: String,
    @SerializedName("Border_Color")
    val borderColor: String,
    @SerializedName("Remark_Color")
    val remarkColor: String,
    @SerializedName("Promotion_Color")
    val promotionColor: String,
    @SerializedName("Price_Color")
    val priceColor: String,
    @SerializedName("Link_Type")
    val linkType: String,
    @SerializedName("Link_Params")
    val linkParams: String,
    @SerializedName("Original_Price")
    val originalPrice: String,
    @SerializedName("Original_Price_Color")
    val originalPriceColor: String
)
