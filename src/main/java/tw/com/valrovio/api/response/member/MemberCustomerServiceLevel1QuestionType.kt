/*
 * A first-level question type: the JSON Title fills key, and the second-level list may be null.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceLevel1QuestionType constructor(
	@SerializedName("Title")
	val key: String,
	@SerializedName("Second_Question_List")
	val level2QuestionType: List<MemberCustomerServiceLevel2QuestionType>?
)
