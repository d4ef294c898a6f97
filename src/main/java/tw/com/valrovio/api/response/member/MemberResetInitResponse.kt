/*
 * Gson-parsed reset setup reply listing the available search types together with a remark string.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MemberResetInitResponse(
    @SerializedName("Search_Type")
    val searchType: List<MemberResetInitSearchType>,
    @SerializedName("Remark")
    val remark: String
) : BaseResponse()
