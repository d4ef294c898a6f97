/*
 * Describes one input field for a reset search type: its label, the key sent back, and a hint.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberResetInitInputData(
    @SerializedName("Input_Title")
    val title: String, // 顯示名稱
    @SerializedName("Input_Value")
    val key: String, // 回傳索引
    @SerializedName("Input_Hint")
    val hint: String // 顯示提示
)
