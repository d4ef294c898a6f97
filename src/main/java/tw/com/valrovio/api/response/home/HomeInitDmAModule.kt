/*
 * Describes one picture block with link data and a nested list of items, all mapped by Gson from
 * JSON keys.
 */
package tw.com.valrovio.api.response.home

import com.google.gson.annotations.SerializedName

data class HomeInitDmAModule(
    @SerializedName("Link_Params") val linkParams: String,
    @SerializedName("Link_Type") val linkType: String,
    @SerializedName("Item_Remark") val itemRemark: String,
    @SerializedName("Pic_Url") val picUrl: String,
    @SerializedName("DM_Item_List") val dmItemList: List<HomeInitItem>,
)
