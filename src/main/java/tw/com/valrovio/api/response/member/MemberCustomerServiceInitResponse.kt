/*
 * Wraps the ConsultInitial JSON object as MemberCustomerServiceInitData, alongside the shared
 * BaseResponse fields.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceInitResponse constructor(
	@SerializedName("ConsultInitial")
	val initData: MemberCustomerServiceInitData
) : BaseResponse()
