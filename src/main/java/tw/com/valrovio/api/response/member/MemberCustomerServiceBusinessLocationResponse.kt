/*
 * Carries the Company_List array from a Gson-parsed reply as a list of business locations,
 * extending BaseResponse.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceBusinessLocationResponse(
    @SerializedName("Company_List") val locationList: List<MemberCustomerServiceBusinessLocation>
) : BaseResponse()
