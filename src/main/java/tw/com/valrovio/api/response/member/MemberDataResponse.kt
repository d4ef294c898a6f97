/*
 * Result of a member-data request. Every field is nullable, so callers must handle missing values,
 * and Error_List carries per-field MemberDataError entries.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberDataResponse(
    @SerializedName("Account_Key")
    val accountKey: String?,
    @SerializedName("Member_Mobile")
    val memberMobile: String?,
    @SerializedName("Success_Mark")
    val isSuccess: Boolean?,
    @SerializedName("Remark")
    val remark: String?,
    @SerializedName("Error_List")
    val errorList: List<MemberDataError>?
) : BaseResponse()
