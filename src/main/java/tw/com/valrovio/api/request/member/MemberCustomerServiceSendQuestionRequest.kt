/*
 * Bundles one customer-service question for Gson to serialize: three question levels, group and
 * sales keys, a contact value, the content, two field-info lists and one nested other-info object.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys. For example, level2QuestionTypeKey goes out as
 * Consult_Value and level2QuestionTypeValue as Consult_Title, so renaming a property leaves the
 * wire format unchanged.
 */
data class MemberCustomerServiceSendQuestionRequest (

  @SerializedName("Consult_Type") val level1QuestionType: String,

  @SerializedName("Consult_Value") val level2QuestionTypeKey: String,

  @SerializedName("Consult_Title") val level2QuestionTypeValue: String,

  @SerializedName("Consult_Option") val level3QuestionType: String,

  @SerializedName("Group_Code") val groupCode: String,

  @SerializedName("Sales_User") val salesKey: String,

  @SerializedName("Contact_Value") val contactValue: String,

  @SerializedName("Consult_Content") val questionContent: String,

  @SerializedName("Member_Information") val memberInfoList: List<MemberCustomerServiceFieldInfo>,

  @SerializedName("Extend_Option") val additionalInfoList: List<MemberCustomerServiceFieldInfo>,

  @SerializedName("OtherSource_Option") val otherInfo: MemberCustomerServiceOtherInfo
)
