/*
 * Polls an order's ticket-issue status until it succeeds, fails or a time limit passes.
 * checkIssueTicketStatus records the start time. checkOrderStatus then repeats the request on the
 * given scope, waiting 3000 ms between requests, and reports each outcome to the view.
 */
package tw.com.valrovio.ui.mp.booking.order.issue.ticket

import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.valrovio.api.NetworkService
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.mp.MpOrderDetailRepository

class MpBookingIssueTicketPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: MpBookingIssueTicketContract.View
) : BasePresenter(), MpBookingIssueTicketContract.Presenter {

    private var startWaitingTime: Long = 0
    private val reloadTimeDelay = 3000L
    private val totalWaitingTime = 120000L
    private val repository = MpOrderDetailRepository(
        NetworkService.mpOrderDetailApi
    )

    override fun checkIssueTicketStatus(orderNo: String) {
        startWaitingTime = Date().time
        checkOrderStatus(orderNo)
    }

    private fun checkOrderStatus(
        orderNo: String
    ) {
        val currentTime = Date().time

        // The limit is checked before each request. With a 3000 ms wait and a 120000 ms limit,
        // poll k starts no earlier than 3000×(k−1) ms, so at most 40 requests are made before
        // issueTicketTimeOut is called.
        if (startWaitingTime + totalWaitingTime > currentTime) {
            lifecycleScope.launch {
                try {
                    val mpBookingOrderResultInfo = repository.checkOrderStatus(orderNo)
                    // Only this exact status string counts as success. Any other status waits 3000
                    // ms and polls again.
                    if (mpBookingOrderResultInfo.status == "開票成功") {
                        view.issueTicketSuccess(
                            title = mpBookingOrderResultInfo.title,
                            note = mpBookingOrderResultInfo.note
                        )
                    } else {
                        delay(reloadTimeDelay)
                        checkOrderStatus(orderNo)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleException(view, e)
                }
            }
        } else {
            view.issueTicketTimeOut()
        }
    }
}
