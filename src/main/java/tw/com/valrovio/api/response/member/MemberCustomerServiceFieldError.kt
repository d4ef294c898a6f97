/*
 * Maps the JSON Key and Value pair to a field key and its error text.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceFieldError constructor(
	@SerializedName("Key")
	val fieldKey: String,
	@SerializedName("Value")
	val errorMessage: String
)
