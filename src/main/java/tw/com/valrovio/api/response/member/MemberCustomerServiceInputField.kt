/*
 * One server-described form field: key, title, hint and prefilled content; required, editable and
 * order flags; plus key-value entries read from Extend_Text into detailList.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceInputField constructor(
	@SerializedName("Key")
	val key: String,
	@SerializedName("Title")
	val title: String,
	@SerializedName("Hint")
	val hint: String,
	@SerializedName("Content")
	val content: String,
	@SerializedName("IsRequired_Mark")
	val isRequired: Boolean,
	@SerializedName("IsEdit_Mark")
	val isEditable: Boolean,
	@SerializedName("Order_Mark")
	val isOrderField: Boolean,
	@SerializedName("Extend_Text")
	val detailList: List<MemberCustomerServiceKeyValue>
)
