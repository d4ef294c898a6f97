/*
 * Wraps composable content in a centered Box that reacts to pull-to-refresh gestures, and draws
 * the Material refresh indicator at its top center while a refresh runs or a pull is under way.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColaPullRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable() (BoxScope.() -> Unit)
) {
    // The state is remembered across recompositions and kept in step with the current refreshing
    // flag and onRefresh callback.
    val state = rememberPullRefreshState(refreshing, onRefresh)
    Box(modifier = modifier.pullRefresh(state), contentAlignment = Alignment.Center) {
        // Content is emitted before the indicator, so the indicator draws on top of it.
        content()
        // Progress above zero means a pull is in progress; when idle and not refreshing, the
        // indicator is left out entirely.
        if (refreshing || state.progress > 0.0f) {
            PullRefreshIndicator(
                refreshing,
                state,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
