/*
 * Initial data for the customer service form, parsed by Gson: question types, a contact list,
 * member input fields, and an Int read from Order_No_Number.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceInitData constructor(
	@SerializedName("Question_Type")
	val questionTypeData: MemberCustomerServiceQuestionTypeData,
	@SerializedName("Contact_List")
	val contactList: List<MemberCustomerServiceContact>,
	@SerializedName("Member_Information")
	val memberInfo: List<MemberCustomerServiceInputField>,
	@SerializedName("Order_No_Number")
	val orderNoMaxLength: Int
)
