package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Answer of Member/Register/ResetPassword: the member's number and the new token issued with the
 * new password, under the same keys as the other password answers.
 */
data class ResetPasswordResponse(
    @SerializedName("Member_No")
    val memberNo: String?,
    @SerializedName("Member_Token")
    val memberToken: String?
) : BaseResponse()
