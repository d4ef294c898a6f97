/*
 * Waits the given number of milliseconds, then clears the initial-loading flag in the state.
 */
package tw.com.valrovio.ui.mp.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun MpHomeViewModel.finishInitialLoadTask(remaining: Long) {
    delay(remaining)
    _state.update {
        it.copy(
            isInitialLoading = false
        )
    }
}
