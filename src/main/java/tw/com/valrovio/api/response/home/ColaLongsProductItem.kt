/*
 * Describes one product entry through Gson key mapping. Every field is a String, including
 * Product_Price, so callers must parse any value they use as a number.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class ColaLongsProductItem(
    @SerializedName("Product_Name")
    val name: String,
    @SerializedName("Product_Type")
    val type: String,
    @SerializedName("Product_Link_Type")
    val linkType: String,
    @SerializedName("Product_Link_Value")
    val linkValue: String,
    @SerializedName("Product_Subtitle")
    val subtitle: String,
    @SerializedName("Product_Remark")
    val remark: String,
    @SerializedName("Product_Url")
    val url: String,
    @SerializedName("Product_Price")
    val price: String
)
