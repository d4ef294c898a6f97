/*
 * Runs the order-fill repository calls in the caller's coroutine scope and hands each result to
 * the view. Every exception goes to handleException.
 */
package tw.com.valrovio.ui.tour_group.order.step2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.tour_group.TourGroupFillDetailRequest
import tw.com.valrovio.api.request.tour_group.TourGroupSendOrderRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.tour_group.TourGroupOrderFillRepository

class TourGroupOrderFillDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: TourGroupOrderFillDetailContract.View
) : BasePresenter(), TourGroupOrderFillDetailContract.Presenter {

    /**
     * The repository is built over NetworkService.tourGroupOrderFillApi.
     */
    val repository =
        TourGroupOrderFillRepository(NetworkService.tourGroupOrderFillApi)

    override fun getTourGroupOrderFillData(request: TourGroupFillDetailRequest) {
        // The launch lives in lifecycleScope, so the request ends when that scope is cancelled.
        lifecycleScope.launch {
            try {
                val response = repository.getTourGroupOrderFillDetailData(request)
                view.onBindOrderFillData(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun checkTourGroupOrderData(request: TourGroupSendOrderRequest) {
        lifecycleScope.launch {
            try {
                val response = repository.checkTourGroupOrderData(request)
                // The fail path is taken only when errorOrderInfo exists and errorMark is true.
                // Otherwise orderOk must be non-null, or the !! throws and the catch below handles
                // it.
                if (response.errorOrderInfo != null && response.errorOrderInfo!!.errorMark) {
                    view.checkTourGroupOrderDataFail(response)
                } else {
                    view.checkTourGroupOrderDataSuccess(response.orderOk!!)
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }


}
