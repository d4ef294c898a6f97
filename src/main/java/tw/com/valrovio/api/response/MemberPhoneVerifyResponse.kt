/*
 * Reply that Gson fills with a return code, confirmation message, key and time, plus
 * birthday-check text.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only the birthday title and content are typed nullable; the other fields are not.
 */
data class MemberPhoneVerifyResponse(
    @SerializedName("Return_Code") val returnCode: Int,
    @SerializedName("Confirm_Message") val confirmMessage: String,
    @SerializedName("Confirm_Key") val confirmKey: String,
    @SerializedName("Confirm_Time") val confirmTime: Int,
    @SerializedName("Verify_Birthday_Title") val birthdayTitle: String?,
    @SerializedName("Verify_Birthday_Content") val birthdayContent: String?
) : BaseResponse()
