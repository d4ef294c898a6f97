/*
 * Loads an hsr order detail through HsrOrderDetailRepository on the caller's coroutine scope and
 * hands orderDetailInfo to the view, with the progress bar covering the whole request.
 */
package tw.com.valrovio.ui.hsr.order.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hsr.HsrOrderDetailRepository

class HsrOrderDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HsrOrderDetailContract.View
): BasePresenter(), HsrOrderDetailContract.Presenter {

    private val repository: HsrOrderDetailRepository =
        HsrOrderDetailRepository(NetworkService.hsrOrderDetailApi)

    override fun getOrderDetail(orderDetailRequest: MemberOrderDetailRequest) {

        // Shown before the coroutine starts so it is already visible while the request is pending;
        // the finally block hides it on success and on failure alike.
        view.showProgressBar()

        lifecycleScope.launch {
            try {

                val response = repository.getHsrOrderDetailData(orderDetailRequest)

                view.onBindOrderDetail(response.orderDetailInfo)

            } catch (exception: Exception) {
                // Exceptions from the request and from binding both end up here;
                // CancellationException is an Exception too, so a cancelled scope is routed to
                // handleException as well.
                handleException(view, exception)
            } finally {
                view.dismissProgressBar()
            }
        }
    }

}
