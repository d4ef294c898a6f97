/*
 * Records one payment made on an order, as Gson maps it from JSON.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

/**
 * Names differ from keys: Pay_By is title, Payment_Memo is plan, and Authority_Code is account.
 */
data class MpOrderPaidDetail(
    @SerializedName("Pay_By")
    val title: String,
    @SerializedName("Payment_Time")
    val time: String,
    @SerializedName("Payment_Amount")
    val price: String,
    @SerializedName("Payment_Memo")
    val plan: String,
    @SerializedName("Authority_Code")
    val account: String,
    @SerializedName("Invoice_Title")
    val receiptTitle: String
)
