package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

/**
 * A key and its text, as the customer-service forms send and receive extra field details
 * (Extend_Text).
 */
data class MemberCustomerServiceKeyValue(
    @SerializedName("Key") val key: String,
    @SerializedName("Value") val value: String
)
