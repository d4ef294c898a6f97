/*
 * Invoice text and refund text as Gson reads them; either may be null.
 */
package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

data class InvoiceData(
    @SerializedName("Invoice")      val info: String?,
    @SerializedName("RefundText")   val hint: String?
)
