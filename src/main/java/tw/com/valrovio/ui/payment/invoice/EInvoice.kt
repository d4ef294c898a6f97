/*
 * Gson-mapped payload pairing a note string with the list of carrier or invoice-request options.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

data class EInvoice(

    /**
     * 傳票備註
     */
    @SerializedName("Check_Note")
    val checkNote: String,

    /**
     * 載具/索取電子發票方式清單
     */
    @SerializedName("EInvoice_List")
    val eInvoiceList: List<EInvoiceList>
)
