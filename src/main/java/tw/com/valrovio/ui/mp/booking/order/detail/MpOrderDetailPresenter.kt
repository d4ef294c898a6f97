/*
 * Fetches an order's detail in a coroutine on the supplied scope, then hands the response to the
 * view, or any caught exception to the inherited error handler.
 */
package tw.com.valrovio.ui.mp.booking.order.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpOrderDetailRepository

class MpOrderDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    val view: MpOrderDetailContract.View
) : BasePresenter(), MpOrderDetailContract.Presenter {

    /**
     * Created once per presenter, so every fetch reuses the same repository.
     */
    private val repository = MpOrderDetailRepository(NetworkService.mpOrderDetailApi)

    override fun getOrderDetail(orderNo: String) {
        lifecycleScope.launch {
            try {
                val response = repository.getMpOrderDetail(orderNo)
                // Reached only when the fetch returns without throwing.
                view.onBindOrderDetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

}
