package tw.com.valrovio.ui.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.ui.common.localUiDispatcher

// A list composable that shows notifications, watches the last visible item
// while more pages exist, and lays out the rows with padding that leaves room
// for the delete bar while editing.

private val DeleteBarHeight = 58.dp

@Suppress("KDocMissingDocumentation")
@Composable
private fun NotificationList(
    notifications: List<NotificationItem>,
    selectedIds: Set<String>,
    isEditing: Boolean,
    isRefreshing: Boolean,
    hasMore: Boolean,
    listState: LazyListState,
    modifier: Modifier = Modifier.Companion,
) {
    val dispatch = localUiDispatcher.current
    // While editing the bottom inset is 58 + 16 = 74dp, so the last row can scroll clear of the
    // delete bar.
    val bottomPadding = if (isEditing) DeleteBarHeight + 16.dp else 16.dp

    // Restarting on list size, hasMore or refresh state replaces the old collector, so each new
    // page or finished refresh re-sends the current last index.
    LaunchedEffect(listState, notifications.size, hasMore, isRefreshing) {
        if (!hasMore || notifications.isEmpty()) return@LaunchedEffect
        // Emits on layout changes; a null index (nothing visible) is dropped, and LoadMore fires
        // only when the last index moves.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { lastIndex ->
                dispatch(NotificationEvent.LoadMore(lastIndex))
            }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = bottomPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // LazyColumn throws on a repeated key, so notificationId must be unique.
        items(
            notifications,
            key = { item -> item.notificationId },
        ) { item ->
            NotificationItemRow(item, selectedIds, isEditing)
        }
    }
}
