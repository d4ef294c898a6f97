package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * 回傳驗證碼結果
 *
 * @property returnCode 回傳代碼
 * @property confirmMessage 回傳訊息
 */
data class CheckVerifyCodeResponse(
    @SerializedName("Return_Code")
    val returnCode: Int,
    @SerializedName("Confirm_Message")
    val confirmMessage: String,
) : BaseResponse()
