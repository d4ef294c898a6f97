/*
 * Gson-mapped reply to the init request, adding to BaseResponse the invoice details and a flag
 * marking whether this order is issued as an e-invoice.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class EInvoiceInitResponse(

    /**
     * 電子發票資訊
     */
    @SerializedName("EInvoice")
    val eInvoice: EInvoice,

    /**
     * 此單是否為電子發票發開
     */
    @SerializedName("EInvoice_Mark")
    val eInvoiceMark: Boolean

): BaseResponse()
