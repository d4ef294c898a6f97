/*
 * Gson-parsed reply for one consult log, adding a verification flag, its ConsultLogDetail and an
 * error message to BaseResponse.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceDetailResponse constructor(
	@SerializedName("Verify_Mark")
	val verifyMark: Boolean,
	@SerializedName("ConsultLog_Detail")
	val consultLogDetail: ConsultLogDetail,
	@SerializedName("Error_Message")
	val errorMessage: String
) : BaseResponse()
