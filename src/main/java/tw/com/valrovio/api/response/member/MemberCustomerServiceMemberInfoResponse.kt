/*
 * Gson maps the member info response into contact input fields, extra question input fields and
 * per-field errors. Each list is nullable, so an absent JSON key yields null rather than an empty
 * list.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceMemberInfoResponse(
    @SerializedName("Member_Information")
    val contactInfoFieldList: List<MemberCustomerServiceInputField>?,

    @SerializedName("Question_Extend_Text_Option")
    val questionFieldList: List<MemberCustomerServiceInputField>?,

    @SerializedName("Error_List")
    val fieldErrorList: List<MemberCustomerServiceFieldError>?,

) : BaseResponse()
