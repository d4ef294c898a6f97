/*
 * Gson maps each JSON error entry's Field_Name and Error_Msg keys onto these two strings.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberPasswordResetError(
    @SerializedName("Field_Name")
    val fieldName: String, // 欄位名稱
    @SerializedName("Error_Msg")
    val errorMsg: String // 錯誤過程訊息
)
