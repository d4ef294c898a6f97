/*
 * Fetches a share link for a schedule and then sends it, reporting each step to the view.
 * getShareUrlAndSend asks the repository for the URL and notifies the view. It then starts a
 * second coroutine in the same scope to send to that URL and report success. A failure at either
 * step goes to handleException.
 */
package tw.com.valrovio.ui.schedule.share.mail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.ScheduleShareRequest
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IScheduleShareRepository

class ScheduleShareSendMailPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: ScheduleShareSendMailContract.View,
    private val scheduleShareRepository: IScheduleShareRepository
) : BasePresenter(), ScheduleShareSendMailContract.Presenter {

    override fun getShareUrlAndSend(request: ScheduleShareRequest) {
        lifecycleScope.launch {
            try {
                val response = scheduleShareRepository.getShareScheduleUrl(request)
                view.onGetShareUrlSuccess()
                // The send runs in its own coroutine, so its failure is caught in
                // sendShareSchedule and not by this try block.
                sendShareSchedule(response.scheduleShareResponseData.sendMailUrl)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    private fun sendShareSchedule(url: String) {
        lifecycleScope.launch {
            try {
                scheduleShareRepository.send(url)
                view.onSendShareSuccess()
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
