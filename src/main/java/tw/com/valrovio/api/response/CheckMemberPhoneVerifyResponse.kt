/*
 * Gson fills isNeedToVerifyMemberPhone from the JSON Transfer_Mark flag.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class CheckMemberPhoneVerifyResponse(
    @SerializedName("Transfer_Mark")
    val isNeedToVerifyMemberPhone: Boolean
) : BaseResponse()
