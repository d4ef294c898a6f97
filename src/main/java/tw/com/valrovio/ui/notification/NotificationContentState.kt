/*
 * Either there is nothing to show, or there are notification items to list.
 */
package tw.com.valrovio.ui.notification

import tw.com.valrovio.model.notification.NotificationItem

sealed class NotificationContentState {
    data object Empty : NotificationContentState()
    data class WithItems(
        val items: List<NotificationItem>
    ) : NotificationContentState()
}
