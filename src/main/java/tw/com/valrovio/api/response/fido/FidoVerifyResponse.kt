/*
 * Holds the parsed reply of a FIDO verification call. Gson fills each property from its
 * SerializedName key.
 */
package tw.com.valrovio.api.response.fido

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * The JSON key Reset_Mark maps to isNeedToModifyPassword. Mobile_No is the only property typed
 * nullable, so callers must handle null there.
 */
data class FidoVerifyResponse(
    @SerializedName("Member_No") val memberNo: String,
    @SerializedName("Member_Token") val memberToken:String,
    @SerializedName("Reset_Mark") val isNeedToModifyPassword: Boolean,
    @SerializedName("Promo_Message") val promoMessage:String,
    @SerializedName("Mobile_No") val mobileNo: String?,
    @SerializedName("Return_Code") val returnCode: Int,
    @SerializedName("Member_Guid") val memberGuid: String,
    @SerializedName("FIDO_Status") val fidoStatus: String,
    @SerializedName("FIDO_Message") val fidoMsg: String
) : BaseResponse()
