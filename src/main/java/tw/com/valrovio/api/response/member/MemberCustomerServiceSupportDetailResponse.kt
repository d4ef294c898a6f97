/*
 * Support-detail payload for the customer-service form: a URL, contact entries, and two
 * input-field definition lists. Member_Information supplies the contact-information fields, and
 * Question_Extend_Text_Option supplies the extra question-text fields.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class MemberCustomerServiceSupportDetailResponse(
        @SerializedName("URL")
        val url: String,
        @SerializedName("Contact_List")
        val contactList: List<MemberCustomerServiceContact>,
        @SerializedName("Member_Information")
        val contactInfoFieldList: List<MemberCustomerServiceInputField>,
        @SerializedName("Question_Extend_Text_Option")
        val questionFieldList: List<MemberCustomerServiceInputField>
) : BaseResponse()
