package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

/**
 * One card of a home module (ModuleItem_List of [Module]). linkType and linkParams say which screen
 * a tap opens; cards without both are not shown. The price comes as a number and may be absent, so
 * it stays nullable; the texts may be absent too, and Gson then leaves them null.
 */
data class ModuleItem(
    // 標題
    @SerializedName("Item_Text") val itemText: String,
    // 副標題
    @SerializedName("Item_Remark") val itemRemark: String?,
    // 標籤
    @SerializedName("Tag_Text") val tagText: String?,
    // 小圖，大圖載入前先顯示
    @SerializedName("Small_Pic_Url") val smallPicUrl: String?,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Link_Params") val linkParams: String,
    @SerializedName("Pic_Url") val picUrl: String?,
    @SerializedName("Item_Price") val itemPrice: Int?,
    // 優惠說明
    @SerializedName("Item_Promotion") val itemPromotion: String?
)
