/*
 * Loads a schedule's base information for an order number in the caller's coroutine scope and
 * passes the response's scheduleBaseInformation to the view. Any exception from the repository
 * call or the view callback goes to the inherited handleException together with the view.
 */
package tw.com.valrovio.ui.schedule.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IScheduleRepository

class ScheduleBaseInformationPresenter(
    private val lifecycleScope: CoroutineScope,
    val view: ScheduleBaseInformationContract.View,
    val repository: IScheduleRepository
) : BasePresenter(), ScheduleBaseInformationContract.Presenter {

    override fun getScheduleBaseInformation(orderNo: Int) {
        // Because the coroutine is a child of the supplied scope, cancelling that scope also
        // cancels a pending request and its view callback.
        lifecycleScope.launch {
            try {
                val response =
                    repository.getScheduleBaseInformation(orderNo)

                view.onBindScheduleBaseInformation(
                    response.scheduleBaseInformation
                )
            } catch (e: Exception) {
                handleException(
                    view,
                    e
                )
            }
        }
    }
}
