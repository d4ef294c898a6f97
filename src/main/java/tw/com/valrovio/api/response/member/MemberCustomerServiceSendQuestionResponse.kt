/*
 * Reply to sending a customer-service question: a return message plus per-field errors. Error_List
 * may be absent, so fieldErrorList is nullable.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceSendQuestionResponse(
        @SerializedName("Return_Message")
        val message: String,
        @SerializedName("Error_List")
        val fieldErrorList: List<MemberCustomerServiceFieldError>?
) : BaseResponse()
