/*
 * Loads an order's schedule through MpRepository inside the given coroutine scope and reports the
 * outcome to the view. A successful response goes to onBindSchedule, an error message from the API
 * goes to onApiFail, and any thrown exception goes to handleException.
 */
package tw.com.valrovio.ui.mp.booking.order.detail.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpRepository

class MpOrderDetailSchedulePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpOrderDetailScheduleContract.View
) : BasePresenter(), MpOrderDetailScheduleContract.Presenter {

    private val repository = MpRepository(
        NetworkService.mpHomeApi,
        NetworkService.mpBookingApi,
        NetworkService.mpSearchApi
    )

    override fun getSchedule(orderNo: String, paxToken: String) {
        lifecycleScope.launch {
            try {
                // An empty paxToken selects the overload that takes only the order number.
                val response = if (paxToken == "") repository.getSchedule(orderNo) else repository.getSchedule(orderNo, paxToken)

                // An empty errorMessage counts as success; any other text is passed to onApiFail
                // and nothing is bound.
                if (response.errorMessage.isEmpty()) {
                    view.onBindSchedule(response)
                } else {
                    view.onApiFail(response.errorMessage)
                }
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
