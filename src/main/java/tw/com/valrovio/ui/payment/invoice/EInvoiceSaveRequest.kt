/*
 * Body sent by EInvoicePresenter.saveEInvoice, binding an order number to the EInvoiceSave
 * settings.
 */
package tw.com.valrovio.ui.payment.invoice

import com.google.gson.annotations.SerializedName

data class EInvoiceSaveRequest(

    /**
     * 訂單編號
     */
    @SerializedName("Order_No")
    var orderNo: Int,

    /**
     * 電子發票物件
     */
    @SerializedName("EInvoice")
    var eInvoice: EInvoiceSave
)
