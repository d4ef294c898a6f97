/*
 * A cut-down product record whose four JSON keys match those of ColaShortsProduct, so one object
 * can parse into either.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class ColaShortsRecommendProduct(
    @SerializedName("Product_Name")
    val name: String,
    @SerializedName("Product_Link_Type")
    val linkType: String,
    @SerializedName("Product_Link_Value")
    val linkValue: String,
    @SerializedName("Product_Url")
    val url: String
)
