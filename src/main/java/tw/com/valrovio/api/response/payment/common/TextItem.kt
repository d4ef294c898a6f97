package tw.com.valrovio.api.response.payment.common

import com.google.gson.annotations.SerializedName

/**
 * One paragraph of the bank voucher's explanations and remarks, shown as a dotted list.
 */
data class TextItem(
    @SerializedName("Text")
    val text: String
)
