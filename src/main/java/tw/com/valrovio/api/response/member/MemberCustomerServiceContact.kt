package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

/**
 * A way the member may be contacted back (phone, e-mail...): the key sent with the question and
 * the label shown on its radio button.
 */
data class MemberCustomerServiceContact(
    @SerializedName("Key") val key: String,
    @SerializedName("Value") val value: String
)
