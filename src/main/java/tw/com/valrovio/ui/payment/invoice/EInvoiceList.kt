/*
 * One entry of the e-invoice option list, pairing a code with its display name.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

data class EInvoiceList(

    /**
     * 載具
     */
    @SerializedName("EInvoice_Code")
    val eInvoiceCode: String,

    /**
     * 名稱
     */
    @SerializedName("EInvoice_Name")
    val eInvoiceName: String
)
