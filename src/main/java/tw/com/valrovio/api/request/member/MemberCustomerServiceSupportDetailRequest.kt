/*
 * Three question levels that Gson writes as First_Question, Second_Question and Third_Question.
 */
package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceSupportDetailRequest (

  @SerializedName("First_Question") val level1QuestionType: String,

  @SerializedName("Second_Question") val level2QuestionType: String,

  @SerializedName("Third_Question") val level3QuestionType: String
)
