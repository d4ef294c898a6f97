/*
 * After waiting the remaining time in milliseconds, clears the view model's initial-loading flag
 * with an atomic state update.
 */
package tw.com.valrovio.ui.tour_group.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private class TourGroupHomeViewModelFinishInitialLoadTask(
    private val remaining: Long,
    private val viewModel: TourGroupHomeViewModel,
) {
    suspend operator fun invoke() {
        delay(remaining)
        viewModel._state.update { it.copy(isInitialLoading = false) }
    }
}
