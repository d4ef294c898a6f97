package tw.com.valrovio.ui.notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tw.com.valrovio.ui.component.error.ErrorContent

// Centered error content; retrying sends OnReTryButtonClick to the event handler.
@Composable
private fun NotificationErrorOverlayContent(
    message: String,
    onReTryButtonClick: (NotificationContract.UiEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The retry lambda is remembered per handler, so ErrorContent gets the same lambda across
        // recompositions until onReTryButtonClick itself changes. Keying on the handler keeps a
        // stale one from being used.
        ErrorContent(
            message = message,
            onRetry = remember(onReTryButtonClick) { { onReTryButtonClick(NotificationContract.UiEvent.OnReTryButtonClick) } }
        )
    }
}

/**
 * Same state as the default preview except isFilterVisible is true, so it shows the filter panel
 * open.
 */
@Preview
@Composable
private fun NotificationFilterPanelPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            selectedCategory = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = emptySet(),
            filters = previewFilters,
            selectAllFilter = previewFilters.first(),
            isFilterVisible = true,
            isEditing = false
        ),
        onEvent = {}
    )
}

@Preview
@Composable
private fun NotificationScreenPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            selectedCategory = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = emptySet(),
            filters = previewFilters,
            selectAllFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = false
        ),
        onEvent = {}
    )
}

/**
 * isLoading and isLoadingMore are set to false so an empty list renders as no notifications rather
 * than a loading state.
 */
@Preview
@Composable
private fun NotificationScreenEmptyPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            selectedCategory = "全部通知",
            notifications = emptyList(),
            selectedNotificationIds = emptySet(),
            filters = previewFilters,
            selectAllFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = false,
            isLoading = false,
            isLoadingMore = false
        ),
        onEvent = {}
    )
}

/**
 * isEditing is true and id "2" is in selectedNotificationIds, so this shows selection during
 * editing.
 */
@Preview
@Composable
private fun NotificationScreenEditingPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            selectedCategory = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = setOf("2"),
            filters = previewFilters,
            selectAllFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = true
        ),
        onEvent = {}
    )
}

/**
 * Only the login prompt fields are set; everything else uses the State defaults.
 */
@Preview
@Composable
private fun NotificationScreenLoginPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            selectedCategory = "全部通知",
            filters = previewFilters,
            isLoginPromptVisible = true
        ),
        onEvent = {}
    )
}

/**
 * errorMessage is set while notifications stay non-empty, so this shows the error alongside
 * existing data.
 */
@Preview
@Composable
private fun NotificationScreenErrorPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            selectedCategory = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = emptySet(),
            filters = previewFilters,
            selectAllFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = false,
            errorMessage = "目前無法載入通知，請稍後再試。"
        ),
        onEvent = {}
    )
}
