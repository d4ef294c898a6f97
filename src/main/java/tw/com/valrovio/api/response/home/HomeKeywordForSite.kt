/*
 * Gson model for one site search entry, holding link parameters, picture URLs, current and
 * original prices and display texts, all as strings.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * Prices are strings here, so callers must parse them before comparing or doing arithmetic.
 */
data class HomeKeywordForSite(
    @SerializedName("Link_Params") val linkParams: String,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Item_Remark") val itemRemark: String,
    @SerializedName("Small_Pic_Url") val smallPicUrl: String,
    @SerializedName("Pic_Url") val picUrl: String,
    @SerializedName("Item_Price") val itemPrice: String,
    @SerializedName("Original_Item_Price") val originalItemPrice: String,
    @SerializedName("Item_Text") val itemText: String,
    @SerializedName("Tag_Text") val tagText: String
)
