/*
 * Turns each emitted index of the last visible item into an OnLastVisibleItemChanged event and
 * passes it to the handler right away.
 */
package tw.com.valrovio.ui.notification

import kotlinx.coroutines.flow.FlowCollector

private class NotificationListLastVisibleCollector(
    private val onEvent: (NotificationContract.UiEvent) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onEvent(NotificationContract.UiEvent.OnLastVisibleItemChanged(value))
    }
}
