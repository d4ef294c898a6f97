/*
 * Holds a registration reply as Gson decodes it from JSON. It carries a return code, an error list
 * and a nested success payload.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * The member number and token appear both here and inside successResponse. memberToken may be
 * null.
 */
data class RegisterResponse(
    @SerializedName("Return_Code")
    val returnCode: String,
    @SerializedName("Member_No")
    val memberNo: Int,
    @SerializedName("Member_Token")
    val memberToken: String?,
    @SerializedName("Promo_Message")
    val promoMessage: String,
    @SerializedName("Error_List")
    val errorList: List<RegisterError>,
    @SerializedName("Success_Response")
    val successResponse: RegisterSuccessResponse
) : BaseResponse()
