/*
 * Holds the body of a login token response, and Gson fills each property from the JSON key named
 * in its SerializedName annotation.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only mobileNo and returnCode are nullable, and the JSON key Reset_Mark is read as a boolean into
 * isNeedToModifyPassword.
 */
data class LoginTokenResponse(
    @SerializedName("Member_No") val memberId: String,
    @SerializedName("Member_Token") val memberToken: String,
    @SerializedName("Reset_Mark") val isNeedToModifyPassword: Boolean,
    @SerializedName("Promo_Message") val promoMessage: String,
    @SerializedName("Mobile_No") val mobileNo: String?,
    @SerializedName("Return_Code") val returnCode: Int?,
    @SerializedName("Member_Guid") val memberGuid: String
) : BaseResponse()
