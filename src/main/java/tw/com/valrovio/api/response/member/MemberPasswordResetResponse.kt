/*
 * Gson fills a success flag, an optional list of field errors and optional success data; either
 * list or data is null when its key is absent.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MemberPasswordResetResponse(
    @SerializedName("Success_Mark")
    val isSuccess: Boolean, // 回應是否成功
    @SerializedName("Error_List")
    val errorList: List<MemberPasswordResetError>?, // 錯誤列表
    @SerializedName("Success_Response")
    val success: MemberPasswordResetSuccess?, // 成功資料
) : BaseResponse()
