/*
 * Carries only the Member_Guid value, typed as nullable so an absent or null key is allowed.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class MemberLoginDataResponse(
    @SerializedName("Member_Guid") val memberGuid: String?
) : BaseResponse()
