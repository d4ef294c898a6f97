package tw.com.valrovio.ui.notification

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import tw.com.valrovio.R

@Composable
private fun NotificationRoute(
    viewModel: NotificationViewModel,
    uiDelegate: NotificationContract.Delegate,
    scrollToTopSignal: StateFlow<Int>,
    onScrollToTop: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val scrollToTopSignalState by scrollToTopSignal.collectAsStateWithLifecycle()
    // stringResource can only be read during composition, so the toast text is resolved here for
    // the effect collector below.
    val deleteSuccessText = stringResource(R.string.delete_success)

    // Keyed on viewModel so the same callback instance is reused across recompositions.
    val onBackPressed = remember(viewModel) {
        { viewModel.handleIntent(NotificationContract.Intent.ToggleEditing(false)) }
    }
    // Back is intercepted only while editing, where it leaves edit mode instead of leaving the
    // screen.
    BackHandler(
        enabled = state.isEditing,
        onBack = onBackPressed
    )

    // Several UI events share one intent: retry, refresh button and swipe all become Refresh;
    // title click and filter close both become SetFilterVisible.
    NotificationScreen(state =state,
        onEvent =  remember(viewModel) {
        { event ->
            viewModel.handleIntent(
                when (event) {
                    is NotificationContract.UiEvent.OnReTryButtonClick -> NotificationContract.Intent.Refresh
                    is NotificationContract.UiEvent.OnRefreshButtonClick -> NotificationContract.Intent.Refresh
                    is NotificationContract.UiEvent.OnRefreshSwipe -> NotificationContract.Intent.Refresh
                    is NotificationContract.UiEvent.OnLoginButtonClick -> NotificationContract.Intent.GoToLogin
                    is NotificationContract.UiEvent.OnLastVisibleItemChanged -> NotificationContract.Intent.LoadMore(
                        event.lastVisible
                    )
                    is NotificationContract.UiEvent.OnTitleClick -> NotificationContract.Intent.SetFilterVisible
                    is NotificationContract.UiEvent.OnFilterSelected -> NotificationContract.Intent.ChangeFilter(
                        event.filter
                    )
                    is NotificationContract.UiEvent.OnEditButtonClick -> NotificationContract.Intent.ToggleEditing(
                        null
                    )
                    is NotificationContract.UiEvent.OnDeleteButtonClick -> NotificationContract.Intent.DeleteNotification(
                        event.hasSelection
                    )
                    is NotificationContract.UiEvent.OnFilterCloseClick -> NotificationContract.Intent.SetFilterVisible
                    is NotificationContract.UiEvent.OnNotificationClick -> NotificationContract.Intent.NotificationClicked(event.notificationId)
                }
            )
        }
    }, scrollToTopSignal = scrollToTopSignalState)

    // Keyed on Unit, so collection starts once and is not restarted on recomposition. The block
    // keeps the onScrollToTop, uiDelegate and toast text from the composition where it was
    // launched.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is NotificationContract.Effect.ScrollToTop -> onScrollToTop()
                is NotificationContract.Effect.ShowToast -> uiDelegate.showToast(effect.message)
                is NotificationContract.Effect.Navigate -> uiDelegate.navigate(effect.destination)
                is NotificationContract.Effect.Analytics -> uiDelegate.trackAnalytics(effect.event)
                is NotificationContract.Effect.NotifyUnreadCount -> uiDelegate.notifyUnreadCount()
                is NotificationContract.Effect.NotificationsDeleted -> uiDelegate.showToast(deleteSuccessText)
            }
        }
    }
}
