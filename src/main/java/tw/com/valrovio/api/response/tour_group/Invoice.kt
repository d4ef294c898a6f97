/*
 * Gson-mapped invoice data in which the keys "Invoice_Idno", "Receiver_Info" and
 * "Mail_Address_Info" map to shorter property names.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

data class Invoice(
    @SerializedName("Invoice_Idno") val invoiceId: String,
    @SerializedName("Invoice_Title") val invoiceTitle: String,
    @SerializedName("Receiver_Info") val receiver: String,
    @SerializedName("Mail_Address_Info") val mail: String
)
