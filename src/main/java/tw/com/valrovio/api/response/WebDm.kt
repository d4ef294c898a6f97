/*
 * Gson model of a display module: style, large and small picture URLs, background color, a nested
 * Dm list, and title and remark text with their colors.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key absent from the JSON leaves that property null.
 */
data class WebDm(
    @SerializedName("Module_Style")
    val dmMode: String?,
    @SerializedName("Module_Pic")
    val picUrl: String?,
    @SerializedName("Module_Small_Pic")
    val smallPicUrl: String?,
    @SerializedName("Back_Color")
    val backgroundColor: String?,
    @SerializedName("Module_List")
    val dmList: List<Dm>?,
    @SerializedName("Module_Text")
    val title: String?,
    @SerializedName("Module_Text_Color")
    val titleColor: String?,
    @SerializedName("Module_Remark")
    val description: String?,
    @SerializedName("Module_Remark_Color")
    val descriptionColor: String?
)
