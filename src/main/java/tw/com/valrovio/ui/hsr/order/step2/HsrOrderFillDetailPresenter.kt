/*
 * A presenter that links the order-fill screen to HsrOrderFillRepository. It runs each request as
 * a coroutine in the supplied scope and reports back through the contract's View. Loading the fill
 * data shows a progress bar that is hidden however the call ends. The order check separates
 * validation errors returned by the server from success. Exceptions go to
 * BasePresenter.handleException, except in the success-mail call, where they are only logged to
 * Crashlytics.
 */
package tw.com.valrovio.ui.hsr.order.step2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.hsr.HsrOrderFillRequest
import tw.com.valrovio.api.request.hsr.HsrOrderInsertRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hsr.HsrOrderFillRepository

class HsrOrderFillDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HsrOrderFillDetailContract.View
) : BasePresenter(), HsrOrderFillDetailContract.Presenter {

    val repository = HsrOrderFillRepository(NetworkService.hsrOrderFillApi)

    override fun getHsrOrderFillData(orderFillRequest: HsrOrderFillRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val result = repository.getHsrOrderFillData(orderFillRequest)
                val orderFillDetail = result.orderFillDetail
                view.onBindOrderFillData(orderFillDetail)
            } catch (e: java.lang.Exception) {
                handleException(view, e)
            } finally {
                // In finally, so the progress bar is dismissed after success and after a caught
                // exception alike.
                view.dismissProgressBar()
            }
        }
    }

    /**
     * No progress bar is shown during this check.
     */
    override fun checkHsrOrderData(hsrOrderInsertRequest: HsrOrderInsertRequest) {
        lifecycleScope.launch {
            try {
                val result = repository.checkHsrOrderData(hsrOrderInsertRequest)
                val orderDetail = result.orderDetail
                // A true isError reports the server's error list; every other value is treated as
                // success and passes the whole order detail on.
                when (orderDetail.errorData.isError) {
                    true -> {
                        view.checkHsrOrderDataFail(orderDetail.errorData.errorList)
                    }

                    else -> {
                        view.checkHsrOrderDataSuccess(orderDetail)
                    }
                }
            } catch (e: java.lang.Exception) {
                handleException(view, e)
            }
        }
    }

    override fun sendHsrOrderSuccessMail(sendUrl: String) {
        // An empty URL sends no request at all.
        if (sendUrl.isNotEmpty()) {
            lifecycleScope.launch {
                try {
                    repository.sendHsrOrderSuccessMail(sendUrl)
                } catch (e: java.lang.Exception) {
                    // Failure is only logged; the view is never told, so the order flow carries
                    // on.
                    FirebaseCrashlytics.getInstance().log("HsrOrder sendHsrOrderSuccessMail fail -> $e")
                }
            }
        }
    }
}
