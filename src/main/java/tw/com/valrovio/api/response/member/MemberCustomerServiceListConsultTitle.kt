package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

/**
 * One tag line above a consultation in the history list (product, order number...).
 */
data class MemberCustomerServiceListConsultTitle(
    @SerializedName("Text") val text: String
)
