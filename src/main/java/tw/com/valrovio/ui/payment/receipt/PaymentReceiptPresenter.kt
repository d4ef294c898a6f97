/*
 * Runs the receipt check and the zone lookup as separate coroutines in the supplied scope. Each
 * repository result goes to the matching view callback, and any exception goes to the inherited
 * handleException.
 */
package tw.com.valrovio.ui.payment.receipt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.CheckReceiptRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IMemberRepository

class PaymentReceiptPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: PaymentReceiptContract.View,
    private val memberRepository: IMemberRepository
) : BasePresenter(), PaymentReceiptContract.Presenter {

    //檢查收據資料
    override fun checkReceiptData(request: CheckReceiptRequest) {
        // The job is launched in the caller's scope, so its lifetime is tied to that scope rather
        // than to this presenter.
        lifecycleScope.launch {
            try {
                val checkReceiptData = memberRepository.checkReceiptData(request)
                view.onBindCheckReceiptResult(checkReceiptData)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    //取得縣市郵遞區號
    override fun getZone() {
        // This launch is independent of checkReceiptData, so the two results may reach the view in
        // either order.
        lifecycleScope.launch {
            try {
                val zoneResult = memberRepository.getZoneList()
                view.onBindZone(zoneResult)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
