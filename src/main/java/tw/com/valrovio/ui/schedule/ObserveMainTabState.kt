/*
 * Passes selected-tab changes to ScheduleReloadCollector; distinctUntilChanged drops a state
 * update that keeps the same tab.
 */
package tw.com.valrovio.ui.schedule

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ScheduleFragment.observeMainTabState() {
    MainTabSelectionFlow(mainViewModel.state)
        .distinctUntilChanged()
        .collect(ScheduleReloadCollector<Int>(this))
}
