/*
 * Gson model for invoice data from the Invoice_* keys, with every field nullable.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class InvoiceDetail(
    @SerializedName("Invoice_Idno") val invoiceID: String?,
    @SerializedName("Invoice_Title") val invoiceTitle: String?,
    @SerializedName("Invoice_Type") val invoiceType: String?
)
