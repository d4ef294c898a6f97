/*
 * Fetches the schedule home data inside the given coroutine scope and passes the result to the
 * view, or passes any exception to the shared handler from BasePresenter.
 */
package tw.com.valrovio.ui.schedule.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IScheduleRepository

class ScheduleSharePresenter(
	private val lifecycleScope: CoroutineScope,
	private val view: ScheduleShareContract.View,
	private val repository: IScheduleRepository
) : BasePresenter(), ScheduleShareContract.Presenter {

	override fun getSchedule() {
		// The coroutine belongs to lifecycleScope, so it ends when that scope is cancelled.
		lifecycleScope.launch {
			try {
				val response = repository.getScheduleHome()
				view.onBindSchedule(response)
			} catch (exception: Exception) {
				// Failures from the fetch or from binding both land here, so onBindSchedule only
				// completes on success.
				handleException(view, exception)
			}
		}
	}

}
