/*
 * Holds an account key, a confirmation code and a new password entered twice, serialized by Gson
 * under the annotated keys.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberPasswordResetRequest(
    @SerializedName("Account_Key") val accountKey: String,
    @SerializedName("Confirm_Code") val confirmCode: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Confirm_Password") val confirmPassword: String,
)
