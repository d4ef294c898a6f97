/*
 * Carries the authorization outcome Gson decodes: amount, status, title, content, an optional
 * remark, the order receivable status and a partial-payment flag.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class PaymentResult(
    @SerializedName("Payment_Amount") val price: String?,
    @SerializedName("Authorize_Result_Status") var status: String,
    @SerializedName("Authorize_Result_Title") val title: String,
    @SerializedName("Authorize_Result_Content") val content: String,
    @SerializedName("Remark_Title") val noteTitle: String?,
    @SerializedName("Remark_Content") val note: String?,
    @SerializedName("Order_Receivable_Status") val orderStatus: String,
    @SerializedName("Partial_Payment_Mark") val isPartialPayment: Boolean
)
