/*
 * Maps one product entry of a site search result from JSON through Gson's SerializedName keys.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * Both price fields stay strings as received, and isFavorite is bound to the Trace_Mark key.
 */
data class HomeSiteSearchResultProduct(
    @SerializedName("Product_Name")
    val productName: String,
    @SerializedName("Product_Image_URL")
    val productImageUrl: String,
    @SerializedName("Min_Price_Remark")
    val minPriceRemark: String,
    @SerializedName("Min_Price")
    val minPrice: String,
    @SerializedName("Link_Type")
    val linkType: String,
    @SerializedName("Link_Value")
    val linkValue: String,
    @SerializedName("Context")
    val context: String,
    @SerializedName("Trace_No")
    val traceNo: String,
    @SerializedName("Trace_Mark")
    val isFavorite: Boolean
)
