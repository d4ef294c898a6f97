/*
 * Mutable Gson body for how the invoice is issued: carrier source and code, tax ID, title, and
 * refundMark, true for a personal allowance certificate and false for a company.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

data class EInvoiceSave(

    /**
     * 載具系統來源
     */
    @SerializedName("Moment")
    var moment: String,

    /**
     * 載具代碼
     */
    @SerializedName("Code")
    var code: String,

    /**
     * 統一編號
     */
    @SerializedName("Idno")
    var idno: String,

    /**
     * 發票抬頭
     */
    @SerializedName("Title")
    var title: String,

    /**
     * 請開立折讓證明單個人(是)/公司(否)
     */
    @SerializedName("Refund_Mark")
    var refundMark: Boolean
)
