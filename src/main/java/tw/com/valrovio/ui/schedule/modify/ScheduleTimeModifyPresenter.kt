/*
 * Runs the schedule-time modification on the given coroutine scope, calling the repository and
 * then notifying the view. Success is reported only after the repository call returns; any
 * exception goes to the inherited handleException along with the view.
 */
package tw.com.valrovio.ui.schedule.modify

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.api.request.ScheduleTimeModify
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IScheduleRepository

class ScheduleTimeModifyPresenter(
    private val lifecycleScope: CoroutineScope,
    val view: ScheduleTimeModifyContract.View,
    val repository: IScheduleRepository
) : BasePresenter(), ScheduleTimeModifyContract.Presenter {

    override fun modifyScheduleTime(scheduleTimeModify: ScheduleTimeModify) {
        lifecycleScope.launch {
            try {
                repository.modifyScheduleTime(scheduleTimeModify)
                view.onModifySuccess()
            } catch (ex: Exception) {
                handleException(view, ex)
            }
        }
    }
}
