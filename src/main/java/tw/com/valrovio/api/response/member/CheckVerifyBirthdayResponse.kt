/*
 * Birthday verification result mapped by Gson on top of BaseResponse. With no default values there
 * is no no-arg constructor, so Gson skips construction: a missing key leaves an Int at 0 and even
 * a non-null String as null.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class CheckVerifyBirthdayResponse(
    @SerializedName("Return_Code") val returnCode: Int,
    @SerializedName("Confirm_Message") val confirmMessage: String?,
    @SerializedName("Confirm_Key") val confirmKey: String?,
    @SerializedName("Confirm_Time") val confirmTime: Int,
    @SerializedName("Birthday_Mark") val birthdayMark: Boolean,
    @SerializedName("Birthday_Error_Message") val birthdayErrorMessage: String,
    @SerializedName("Name_Error_Message") val nameErrorMessage: String?,
    @SerializedName("Account_Text") val accountText: String?,
    @SerializedName("Error_Message") val errorMessage: String
) : BaseResponse()
