/*
 * Gson fills this from the JSON object under the PromotionModule key, carrying colors, titles,
 * texts, picture links and tagged promotion groups.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property except ruleList is nullable, so a key missing from the JSON leaves that property
 * null. itemTagList holds only tag strings, while promotionItemList pairs each tag with its
 * Promotion list. Gson matches keys by the SerializedName strings, so renaming a property does not
 * change parsing.
 */
data class PromotionModule(
        @SerializedName("Back_Color") val backColor: String?,
        @SerializedName("Text_Color") val textColor: String?,
        @SerializedName("ItemTag_List") val itemTagList: List<String>?,
        @SerializedName("RuleList") val ruleList: RuleList,
        @SerializedName("Module_Name") val moduleName: String?,
        @SerializedName("Notice_Content") val noticeContent: String?,
        @SerializedName("Notice_Title") val noticeTitle: String?,
        @SerializedName("Pic_Url") val picUrl: String?,
        @SerializedName("Product_Back_Color") val productBackColor: String?,
        @SerializedName("PromotionItem_List") val promotionItemList: List<PromotionItem>?,
        @SerializedName("ReceiveAll_Color") val receiveAllColor: String?,
        @SerializedName("Rule_Content") val ruleContent: String?,
        @SerializedName("Rule_Title") val ruleTitle: String?,
        @SerializedName("Small_Pic_Url") val smallPicUrl: String?,
        @SerializedName("Tag_Back_Color") val tagBackColor: String?,
        @SerializedName("Tag_Text_Color") val tagTextColor: String?
)
