/*
 * Holds one product entry that Gson parses from JSON, binding each property to the key in its
 * SerializedName annotation.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Both prices arrive as strings and are kept that way, so arithmetic or formatting needs an
 * explicit conversion first.
 */
data class Product(
        @SerializedName("Link_Type") val linkType: String,
        @SerializedName("Link_Value") val linkValue: String,
        @SerializedName("Original_Price") val originalPrice: String,
        @SerializedName("Pic_Subtitle") val picSubtitle: String,
        @SerializedName("Pic_Url") val picUrl: String,
        @SerializedName("Product_Name") val productName: String,
        @SerializedName("Product_Remark") val productRemark: String,
        @SerializedName("Product_Subtitle") val productSubtitle: String,
        @SerializedName("Retail_Price") val retailPrice: String,
        @SerializedName("Smaill_Pic_Url") val smaillPicUrl: String
)
