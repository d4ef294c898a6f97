/*
 * Renders one row of a lazy list. It looks up the notification at the given index and draws it
 * with the list's edit mode and that row's selection flag.
 */
package tw.com.valrovio.ui.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.com.valrovio.model.notification.NotificationItem

class NotificationListItemContent(
    private val items: List<NotificationItem>,
    private val selectedIds: Set<String>,
    private val isEditing: Boolean
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val notificationItem = items[index]
        // A row counts as selected when its notification id is in the set, so rows that share an
        // id are selected together.
        val selected = notificationItem.notificationId in selectedIds
        NotificationListItem(
            item = notificationItem,
            isEditing = isEditing,
            isSelected = selected
        )
    }
}
