/*
 * One product listed under a short video, filled by Gson from the JSON keys named in
 * SerializedName.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are Strings, so the price stays as text rather than a number.
 */
data class ColaShortsProduct(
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
