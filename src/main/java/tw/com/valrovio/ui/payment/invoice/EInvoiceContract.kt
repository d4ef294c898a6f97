/*
 * Presenter requests are answered through the View callbacks, with saveEInvoiceFail carrying the
 * server's error list when a save is rejected.
 */
package tw.com.valrovio.ui.payment.invoice

import tw.com.valrovio.base.BaseView

interface EInvoiceContract {

    interface View : BaseView {
        fun onBindEInvoiceInit(response: EInvoiceInitResponse)
        fun saveEInvoiceSuccess(response: EInvoiceSaveResponse)
        fun saveEInvoiceFail(errors: List<Errors>)
    }

    interface Presenter {
        fun getEInvoiceInit()
        fun saveEInvoice(request: EInvoiceSaveRequest)
    }
}
