/*
 * One search option for the reset form, with its label, the key sent back and its input fields.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberResetInitSearchType(
    @SerializedName("Search_Title")
    val title: String, // 顯示名稱
    @SerializedName("Search_Value")
    val key: String, // 回傳索引
    @SerializedName("Input_Data")
    val inputData: List<MemberResetInitInputData>
)
