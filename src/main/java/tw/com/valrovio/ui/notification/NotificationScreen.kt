package tw.com.valrovio.ui.notification

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tw.com.valrovio.R
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.ui.common.UiEventProvider

private val TopBarHeight = 56.dp
private val DeleteBarHeight = 58.dp

@Composable
fun NotificationScreen(
    state: NotificationContract.State,
    onUiEvent: (NotificationContract.UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    scrollToTopSignal: Int = 0
) {
    // Remembered here so the scroll-to-top effect drives the list content uses.
    val listState = rememberLazyListState()
    // Keyed on the signal, so each new value reruns the scroll; the default 0 means the first
    // composition never scrolls. An empty list is skipped because there is no item 0 to scroll to.
    LaunchedEffect(scrollToTopSignal) {
        if (scrollToTopSignal > 0 && state.notifications.isNotEmpty()) {
            listState.animateScrollToItem(0)
        }
    }
    val isTopActionEnabled = !state.isLoginRequired
    // The order matters: login, error and empty states hide the action before editing is checked,
    // so the label is only shown when there are notifications to edit.
    val topActionText = when {
        state.isLoginRequired -> null
        state.errorMessage != null -> null
        state.notifications.isEmpty() -> null
        state.isEditing -> stringResource(R.string.complete)
        else -> stringResource(R.string.edit)
    }
    // With a 24dp status bar, the list top padding is 24 + 56 + 2 = 82dp.
    val density = LocalDensity.current
    // Status bar inset plus the top bar, with a small extra gap
    val listTopPadding = with(density) { WindowInsets.statusBars.getTop(density).toDp() } + TopBarHeight + 2.dp
    val emptyRefreshBackground = colorResource(R.color.gray_100)
    UiEventProvider(onUiEvent) {
        NotificationScreenContent(
            state = state,
            isTopActionEnabled = isTopActionEnabled,
            topActionText = topActionText,
            listState = listState,
            listTopPadding = listTopPadding,
            modifier = modifier,
            emptyRefreshBackground = emptyRefreshBackground
        )
    }
}

private val SYSTEM_ANNOUNCEMENT_TYPES = setOf("系統公告", "系統")

private val previewFilters = listOf(
    NotificationContract.Filter(name = "全部", type = null),
    NotificationContract.Filter(name = "好康活動", type = "01"),
    NotificationContract.Filter(name = "會員提醒", type = "02")
)

private val previewNotifications = listOf(
    NotificationItem(
        id = "1",
        type = "system",
        title = "旅遊金 100 元入帳通知",
        content = "旅遊金已發放至您的會員帳戶，邀您立即查看使用期限。",
        notiTypeName = "好康活動",
        read = true,
        notiType = "05",
        link = "",
        createDate = "2024-08-16T09:30:00"
    ),
    NotificationItem(
        id = "2",
        type = "member",
        title = "訂單 123456 完成付款",
        content = "您的旅遊行程已確認付款成功，敬請準時集合出發。",
        notiTypeName = "會員提醒",
        read = false,
        notiType = "01",
        link = "https://www.tour-site.example",
        createDate = "2024-08-15T18:20:00"
    )
)
