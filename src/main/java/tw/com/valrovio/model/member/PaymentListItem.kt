/*
 * Holds one payment record read by Gson. Every field is nullable, so a key missing from the JSON
 * leaves that property null.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class PaymentListItem(
    @SerializedName("Payment_Time")
    val time: String?,
    @SerializedName("Payment_Amount")
    val amount: String?,
    @SerializedName("Pay_By")
    val payWay: String?,
    @SerializedName("Payment_Memo")
    val memo: String?,
    @SerializedName("Authority_Code")
    val authorityCode: String?,
    @SerializedName("Invoice_Title")
    val invoiceTitle: String?,
    @SerializedName("Payment_Remark")
    val paymentRemark: String?
)
