/*
 * Fetches one hotel order's detail from a repository inside the supplied coroutine scope, then
 * passes the response, or any exception, back to the view.
 */
package tw.com.valrovio.ui.hotel.order.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.request.MemberOrderDetailRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.hotel.HotelOrderDetailRepository

class HotelOrderDetailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: HotelOrderDetailContract.View
) : BasePresenter() , HotelOrderDetailContract.Presenter {
    private val repository = HotelOrderDetailRepository()

    override fun getOrderDetail(orderDetailRequest: MemberOrderDetailRequest) {
        view.showProgressBar()
        lifecycleScope.launch {
            try {
                val response = repository.getHotelOrderDetail(orderDetailRequest)
                view.onBindOrderDetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
