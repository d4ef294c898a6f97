/*
 * Runs the e-invoice init and save calls on the injected coroutine scope and reports results to
 * the view. Each method launches its own coroutine, so it returns before the request finishes. Any
 * Exception goes to handleException rather than to the view's callbacks.
 */
package tw.com.valrovio.ui.payment.invoice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.PaymentRepository

class EInvoicePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: EInvoiceContract.View
) : BasePresenter(), EInvoiceContract.Presenter {

    /**
     * Built once per presenter on NetworkService.paymentApi, and shared by both methods.
     */
    private val paymentRepository = PaymentRepository(NetworkService.paymentApi)

    override fun getEInvoiceInit() {
        lifecycleScope.launch {
            try {
                val response = paymentRepository.getEInvoiceInit()
                view.onBindEInvoiceInit(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun saveEInvoice(request: EInvoiceSaveRequest) {
        lifecycleScope.launch {
            try {
                val response = paymentRepository.saveEInvoice(request)
                // A reply that throws nothing can still be a rejected save, so isSave picks the
                // callback.
                if (response.isSave)
                    view.saveEInvoiceSuccess(response)
                else
                    view.saveEInvoiceFail(response.errors)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
