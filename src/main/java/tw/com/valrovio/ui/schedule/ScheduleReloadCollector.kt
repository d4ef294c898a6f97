/*
 * Handles selected-tab values from observeMainTabState. On tab 1, a logged-in user gets a schedule
 * reload if one is pending. Otherwise the fragment is told the API was denied. Other tabs are
 * ignored.
 */
package tw.com.valrovio.ui.schedule

import kotlinx.coroutines.flow.FlowCollector
import tw.com.valrovio.util.Validation.CommonValidate

class ScheduleReloadCollector<T>(private val fragment: ScheduleFragment) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value == 1) {
            if (CommonValidate().checkLogin()) {
                // This is a one-shot flag that is cleared once the request starts, so returning to
                // tab 1 does not refetch until it is set again.
                if (fragment.isNeedToReload) {
                    fragment.showProgressBar()
                    fragment.presenter.getScheduleHome()
                    fragment.isNeedToReload = false
                }
            } else {
                fragment.onApiDeny("")
            }
        }
    }
}
