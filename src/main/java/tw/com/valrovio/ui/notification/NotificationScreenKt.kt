package tw.com.valrovio.ui.notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.ui.common.localUiDispatcher

// Picks between the login, empty, list and error views and handles pull-to-refresh.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NotificationContent(
    state: NotificationContract.State,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    val dispatch = localUiDispatcher.current
    // The login view returns before the pull state is built, so it has no pull-to-refresh.
    if (state.isLoginRequired) {
        NotificationLoginView(modifier = modifier)
        return
    }
    val pullState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = remember(dispatch) { {
            dispatch(
                NotificationContract.UiEvent.OnRefreshSwipe,
            )
        } },
    )
    var userRefreshing by remember { mutableStateOf(false) }
    var cachedNotifications by remember { mutableStateOf(emptyList<NotificationItem>()) }
    // Keeps the last non-empty list while a refresh runs, so the list stays on screen instead of
    // blanking; it is cleared only once a refresh ends with no items.
    LaunchedEffect(state.notifications, state.isRefreshing) {
        if (state.notifications.isNotEmpty()) {
            cachedNotifications = state.notifications
        } else if (!state.isRefreshing) {
            cachedNotifications = emptyList()
        }
    }
    // Any pull distance marks the refresh as user-started, so the indicator stays visible after
    // the finger lifts, until isRefreshing goes false.
    LaunchedEffect(pullState.progress) {
        if (pullState.progress > 0f) userRefreshing = true
    }
    LaunchedEffect(state.isRefreshing) {
        if (!state.isRefreshing) userRefreshing = false
    }

    val displayItems = when {
        state.notifications.isNotEmpty() -> state.notifications
        state.isRefreshing && cachedNotifications.isNotEmpty() -> cachedNotifications
        else -> emptyList()
    }

    val showIndicator = userRefreshing || pullState.progress > 0f
    // Never empty while refreshing, so the empty view does not flash during a reload.
    val isEmpty = !state.isRefreshing && displayItems.isEmpty()

    // 使用 derivedStateOf 穩定化空狀態判斷
    val isEmptyStable by remember(displayItems, isEmpty) {
        derivedStateOf {
            if (isEmpty) NotificationContentState.Empty
            else NotificationContentState.WithItems(displayItems)
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullState),
    ) {
        when (val contentState = isEmptyStable) {
            is NotificationContentState.Empty -> {
                NotificationEmptyView(
                    title = state.toolbarTitle,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            is NotificationContentState.WithItems -> {
                NotificationList(
                    items = contentState.items,
                    selectedIds = state.selectedNotificationIds,
                    isEditing = state.isEditing,
                    isRefreshing = state.isRefreshing,
                    hasMore = state.hasMore,
                    listState = listState,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        if (showIndicator) {
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // The centered spinner shows only when a refresh has nothing to display; otherwise the
        // list stays visible under the pull indicator.
        if (state.isRefreshing && displayItems.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        // Drawn last in the Box, so the error overlay sits above the list, the empty view and both
        // indicators.
        state.errorMessage?.let {
            NotificationErrorOverlay(
                message = it,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
