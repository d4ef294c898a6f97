/*
 * Holds one module that Gson builds from JSON: a title, a subtitle, item counts for the home page
 * and other pages, and a list of ModuleItem entries.
 */
package tw.com.valrovio.model.ticket

import com.google.gson.annotations.SerializedName

data class Module(
    // 名稱
    @SerializedName("Module_Text") val moduleName: String?,
    // 子標題
    @SerializedName("Module_Remark") val moduleSubName: String?,
    // 各業種(首頁)數量
    @SerializedName("Index_Max") val homeMaxCount: Int,
    // 各業種(其他頁)數量
    @SerializedName("Other_Max") val otherMaxCount: Int?,
    // 商品列表
    @SerializedName("ModuleItem_List") val moduleItemList: List<ModuleItem>
)
