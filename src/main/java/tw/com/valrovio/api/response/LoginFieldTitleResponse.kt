/*
 * Maps the login screen's field labels, remark, forgotten-password URL and an optional TopInfo.
 * Only topInfo may be null, and the other properties are declared non-null.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class LoginFieldTitleResponse(
        @SerializedName("Customer_Id") val accountFieldTitle: String,
        @SerializedName("Customer_Password") val passwordFieldTitle: String,
        @SerializedName("Login_Remark") val accountFieldNote: String,
        @SerializedName("QueryPW_Url") val forgetPasswordURL: String,
        @SerializedName("TopInfo") val topInfo: TopInfo?
) : BaseResponse()
