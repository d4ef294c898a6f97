package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

/**
 * Answer to a question asked about an order (Consult/OrderConsultInsert): the message shown to the
 * member once the question is on record.
 */
data class MemberOrderDetailCustomerServiceResponse(
    @SerializedName("Result_Message")
    val message: String
) : BaseResponse()
