/*
 * Delivery check result from Gson: an error flag plus nullable invoice ID and title messages.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class DeliveryData(
    @SerializedName("DeliveryError_Mark")
    val isNeedShowError: Boolean,
    @SerializedName("InvoiceIdno_Msg")
    val idNoErrorMsg: String?,
    @SerializedName("InvoiceTitle_Msg")
    val invoiceTitleErrorMsg: String?
)
