/*
 * Gson fills two address strings from the reply's Policy_Url and Notice_Url keys.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class RegisterRuleURLResponse(
    @SerializedName("Policy_Url")
    val noticeURL: String,
    @SerializedName("Notice_Url")
    val policyURL: String
) : BaseResponse()
