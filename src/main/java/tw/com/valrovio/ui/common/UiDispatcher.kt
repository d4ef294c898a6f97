/*
 * Lets composables under UiEventProvider send UI events through LocalUiDispatcher without passing
 * a callback down; the provider wraps the typed onEvent handler into the untyped function the
 * local holds.
 */
package tw.com.valrovio.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

/**
 * 提供給子元件使用的 UI 事件分派函數，需由 [UiEventProvider] 提供。
 */
val LocalUiDispatcher = compositionLocalOf<(Any) -> Unit> {
    // error throws IllegalStateException when the local is read with no provider above.
    error("LocalUiDispatcher not provided.")
}

@Composable
fun <E> UiEventProvider(
    onEvent: (E) -> Unit,
    content: @Composable () -> Unit,
) {
    // remember keyed on onEvent keeps the same dispatch function while that handler stays the
    // same, and builds a new one when it changes.
    val dispatch = remember(onEvent) { { event: Any -> onEvent(event as E) } }

    CompositionLocalProvider(
        LocalUiDispatcher provides dispatch
    ) {
        content()
    }
}
