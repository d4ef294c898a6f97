/*
 * Loads schedule home data from the repository in coroutines on the given scope and hands it to
 * the view. Any exception goes to the base class's handleException. The two entry points differ
 * only in which repository call they make, and both bind through onBindScheduleHome.
 */
package tw.com.valrovio.ui.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IScheduleRepository

class SchedulePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: ScheduleContract.View,
    private val repository: IScheduleRepository
) : BasePresenter(), ScheduleContract.Presenter {

    override fun getScheduleHome() {
        // Each call launches a separate coroutine, so overlapping calls both run and the one that
        // finishes later binds last.
        lifecycleScope.launch {
            try {
                val response = repository.getScheduleHome()
                // Reached only if the repository call returned without throwing.
                view.onBindScheduleHome(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

    override fun getScheduleHomeRefresh() {
        lifecycleScope.launch {
            try {
                // Same path as getScheduleHome, but it uses the repository's refresh call.
                val response = repository.getScheduleHomeRefresh()
                view.onBindScheduleHome(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }

}
