/*
 * Gson response body that adds the Member_Detail object to what BaseResponse carries.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MpBookingMemberDetailResponse(
        @SerializedName("Member_Detail") val memberDetail: MpBookingMemberDetail
) : BaseResponse()
