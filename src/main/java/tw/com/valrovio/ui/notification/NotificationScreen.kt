/*
 * Renders the notification tab in Jetpack Compose. NotificationScreen turns the contract State
 * into top-bar text and a top padding, then hands them to NotificationScreenContent, which stacks
 * the list content, the delete bar, the filter scrim and panel, and the top bar in one Box. Each
 * child reads its dispatcher from LocalUiDispatcher and sends NotificationContract.UiEvent values
 * instead of changing state itself. NotificationContent chooses between the login, empty, list,
 * spinner and error views, and keeps the last non-empty list on screen while a refresh runs.
 * NotificationList reports the last visible index while more pages exist.
 */
package tw.com.valrovio.ui.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import tw.com.valrovio.R
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.ui.common.LocalUiDispatcher
import tw.com.valrovio.ui.common.UiEventProvider
import tw.com.valrovio.ui.component.button.BottomButton
import tw.com.valrovio.ui.component.button.LoginButton
import tw.com.valrovio.ui.component.error.ErrorContent
import tw.com.valrovio.ui.component.text.ActionText
import tw.com.valrovio.ui.component.text.ContentText
import tw.com.valrovio.ui.component.text.HeaderTextWithIcon
import tw.com.valrovio.ui.component.text.SelectableText
import tw.com.valrovio.util.Transfer

/**
 * Height of the top bar below the status bar. listTopPadding adds it so the list and the filter
 * panel start under the bar instead of behind it.
 */
private val TopBarHeight = 56.dp
/**
 * Used in NotificationList to pad the bottom of the list while editing, so the last row can scroll
 * clear of the delete bar that slides up over it.
 */
private val DeleteBarHeight = 58.dp

/**
 * scrollToTopSignal works as a counter. Each new positive value restarts the effect below and
 * scrolls to the first row, and 0, the default, does nothing, so a caller bumps it, for example
 * from 0 to 1, to ask for a scroll.
 */
@Composable
fun NotificationScreen(
    state: NotificationContract.State,
    onUiEvent: (NotificationContract.UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    scrollToTopSignal: Int = 0
) {
    // Held here, above NotificationContent, so the scroll position outlives switches between the
    // empty view and the list and can be driven by the signal effect.
    val listState = rememberLazyListState()
    LaunchedEffect(scrollToTopSignal) {
        // Item 0 does not exist in an empty list, so the request is skipped. The effect reruns
        // only when the signal value changes, so a skipped request is not retried when
        // notifications arrive later.
        if (scrollToTopSignal > 0 && state.notifications.isNotEmpty()) {
            listState.animateScrollToItem(0)
        }
    }
    // When login is required, topActionText below is already null, and this flag also keeps the
    // action out of the top bar.
    val isTopActionEnabled = !state.isLoginRequired
    // Text appears only when there is a list to edit. It is null for login, an error or no
    // notifications, the complete string while editing, and the edit string otherwise.
    // NotificationTopBar leaves out the action entirely when it gets null.
    val topActionText = when {
        state.isLoginRequired -> null
        state.errorMessage != null -> null
        state.notifications.isEmpty() -> null
        state.isEditing -> stringResource(R.string.complete)
        else -> stringResource(R.string.edit)
    }
    // Needed to convert the status bar inset from pixels to dp.
    val density = LocalDensity.current
    // Status bar inset plus the top bar, with a small extra gap
    val listTopPadding = with(density) { WindowInsets.statusBars.getTop(density).toDp() } + TopBarHeight + 2.dp
    // Painted behind everything in NotificationScreenContent, so the 12 dp gaps between cards and
    // the area around the empty view show this color.
    val emptyRefreshBackground = colorResource(R.color.gray_100)
    // Wraps the content with onUiEvent. The children below take their dispatcher from
    // LocalUiDispatcher rather than receiving onUiEvent as a parameter.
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

/**
 * pushType values treated as system announcements. Both get the announcement icon and the grey
 * trailing image in NotificationListItem.
 */
private val SYSTEM_ANNOUNCEMENT_TYPES = setOf("系統公告", "系統")

/**
 * The screen under the white top bar: the list content (login, empty, list or error), the delete
 * bar that slides up while editing, and, while the filter is open, a scrim with the filter panel
 * on top. The list and the panel start below listTopPadding, so the top bar is never covered.
 */
@Composable
private fun NotificationScreenContent(
    state: NotificationContract.State,
    isTopActionEnabled: Boolean,
    topActionText: String?,
    listState: LazyListState,
    listTopPadding: Dp,
    modifier: Modifier,
    emptyRefreshBackground: Color
) {
    // Read here only for the scrim's close click; each child reads its own dispatcher.
    val dispatch = LocalUiDispatcher.current
    // Children draw in declaration order, so later ones cover earlier ones: list, delete bar,
    // scrim, filter panel, then top bar.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(emptyRefreshBackground)
    ) {
        // Padded by listTopPadding so the first row starts below the status bar and the top bar
        // that overlay this area.
        NotificationContent(
            state = state,
            listState = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = listTopPadding)
        )

        // slideInVertically { it } starts the bar one full height below its resting place, so it
        // rises from the bottom edge; the exit reverses that.
        AnimatedVisibility(
            visible = state.isEditing,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // hasSelection only changes the bar's color and travels with the delete event. The bar
            // stays clickable even with nothing selected.
            NotificationDeleteBar(hasSelection = state.selectedNotificationIds.isNotEmpty())
        }

        // The scrim appears at once while the panel fades and expands; it starts below the top
        // bar, so the title can still be tapped to close the filter.
        if (state.isFilterVisible) {
            // Its own interaction source with indication = null lets the scrim take taps without
            // drawing a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = listTopPadding)
                    .background(Color(0x266E6E6E))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { dispatch(NotificationContract.UiEvent.OnFilterCloseClick) }
                    )
            )
        }
        // The panel aligns to the top of the whole Box and applies listTopPadding itself, so it
        // expands downward from just under the top bar.
        AnimatedVisibility(
            visible = state.isFilterVisible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(initialAlpha = 0f) + expandVertically(expandFrom = Alignment.Top),
            exit = fadeOut(targetAlpha = 0f) + shrinkVertically(shrinkTowards = Alignment.Top)
        ) {
            NotificationFilterPanel(
                filters = state.availableFilters,
                currentFilter = state.currentFilter,
                topPadding = listTopPadding
            )
        }

        // Drawn last so it stays on top of the list, the scrim and the panel.
        NotificationTopBar(
            title = state.toolbarTitle,
            isFilterVisible = state.isFilterVisible,
            actionText = if (isTopActionEnabled) topActionText else null
        )
    }
}

// Picks between the login, empty, list and error views and handles pull-to-refresh.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NotificationContent(
    state: NotificationContract.State,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    val dispatch = LocalUiDispatcher.current
    // The login view replaces everything else, so there is no pull-to-refresh state, indicator or
    // error overlay while login is required.
    if (state.isLoginRequired) {
        NotificationLoginView(modifier = modifier)
        return
    }
    // refreshing follows state.isRefreshing, so the indicator keeps spinning until the state
    // clears it. onRefresh is remembered per dispatcher, so the same lambda is reused across
    // recompositions.
    val pullState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = remember(dispatch) { {
            dispatch(
                NotificationContract.UiEvent.OnRefreshSwipe,
            )
        } },
    )
    // Set to true once the user starts pulling and kept until the refresh ends. This keeps the
    // indicator visible during a pull-started refresh even after progress falls back to 0.
    var userRefreshing by remember { mutableStateOf(false) }
    // The last non-empty list. It lets rows stay on screen when a refresh briefly empties
    // state.notifications.
    var cachedNotifications by remember { mutableStateOf(emptyList<NotificationItem>()) }
    // Every non-empty list is stored. An empty list clears the cache only when not refreshing, so
    // an empty result that arrives mid-refresh leaves the old rows cached until isRefreshing turns
    // false.
    LaunchedEffect(state.notifications, state.isRefreshing) {
        if (state.notifications.isNotEmpty()) {
            cachedNotifications = state.notifications
        } else if (!state.isRefreshing) {
            cachedNotifications = emptyList()
        }
    }
    // Runs on each progress change, and any positive pull marks the refresh as started by the
    // user.
    LaunchedEffect(pullState.progress) {
        if (pullState.progress > 0f) userRefreshing = true
    }
    // When a refresh ends, the flag resets whether or not the user pulled.
    LaunchedEffect(state.isRefreshing) {
        if (!state.isRefreshing) userRefreshing = false
    }

    // Example: a refresh that empties notifications while 5 rows are cached still shows those 5
    // rows. With an empty cache nothing is listed, and the centered spinner below appears instead.
    val displayItems = when {
        state.notifications.isNotEmpty() -> state.notifications
        state.isRefreshing && cachedNotifications.isNotEmpty() -> cachedNotifications
        else -> emptyList()
    }

    // A refresh that starts without a pull leaves both flags false, so no pull indicator shows.
    // With rows on screen there is then no indicator at all; with none, only the centered spinner
    // shows.
    val showIndicator = userRefreshing || pullState.progress > 0f
    // An empty list counts as empty only when not refreshing. A refresh with nothing to show
    // therefore renders an empty list plus the spinner, not the empty view.
    val isEmpty = !state.isRefreshing && displayItems.isEmpty()

    // 使用 derivedStateOf 穩定化空狀態判斷
    val isEmptyStable by remember(displayItems, isEmpty) {
        // Wraps the choice in one NotificationContentState value; the when below handles its Empty
        // and WithItems cases.
        derivedStateOf {
            if (isEmpty) NotificationContentState.Empty
            else NotificationContentState.WithItems(displayItems)
        }
    }

    // pullRefresh takes nested scroll from the list inside this box and drives pullState.progress.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullState),
    ) {
        when (val contentState = isEmptyStable) {
            is NotificationContentState.Empty -> {
                NotificationEmptyView(
                    toolbarTitle = state.toolbarTitle,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            is NotificationContentState.WithItems -> {
                // The editing and selection flags are passed down to each row, and the rows are
                // keyed by notificationId.
                NotificationList(
                    notifications = contentState.items,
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

        // Centered spinner for a refresh that has no rows to keep on screen, such as when the
        // cache is empty.
        if (state.isRefreshing && displayItems.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        // Drawn last in the box, so a non-null errorMessage covers the list or the empty view with
        // a mostly opaque sheet while they stay composed underneath.
        state.errorMessage?.let {
            NotificationErrorOverlay(
                message = it,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

// A list composable that shows notifications, watches the last visible item
// while more pages exist, and lays out the rows with padding that leaves room
// for the delete bar while editing.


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
    val dispatch = LocalUiDispatcher.current
    // Example: while editing the list gets 58 + 16 = 74 dp below its last row, otherwise 16 dp.
    val bottomPadding = if (isEditing) DeleteBarHeight + 16.dp else 16.dp

    // Restarts when the item count, hasMore or isRefreshing changes, which cancels the previous
    // collector. With no more pages or no items, nothing is collected.
    LaunchedEffect(listState, notifications.size, hasMore, isRefreshing) {
        if (!hasMore || notifications.isEmpty()) return@LaunchedEffect
        // Emits the index of the last row in view after each layout. Nulls are dropped and repeats
        // removed, so scrolling within the same last row sends one event. After a restart the
        // current index is sent again even if unchanged, for example 19 after a new page has
        // arrived.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .distinctUntilChanged()
            .collect { lastIndex ->
                dispatch(NotificationContract.UiEvent.OnLastVisibleItemChanged(lastIndex))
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
        // Keying by notificationId keeps each row's remembered press state with its item when rows
        // are inserted or removed. LazyColumn throws if two items share a key.
        items(
            notifications,
            key = { item -> item.notificationId },
        ) { item ->
            NotificationListItem(
                item = item,
                isEditing = isEditing,
                isSelected = item.notificationId in selectedIds
            )
        }
    }
}


/**
 * One notification card. Outside edit mode a tap gives haptic feedback and a short
 * shrink-and-darken highlight, and the trailing image depends on the type. In edit mode a
 * selection mark replaces that image. Unread items get a tinted background and a bold title.
 */
@Composable
internal fun NotificationListItem(
    item: NotificationItem,
    isEditing: Boolean,
    isSelected: Boolean
) {
    val dispatch = LocalUiDispatcher.current
    val haptic = LocalHapticFeedback.current
    val backgroundColor = if (item.unreadMark) {
        Color(0xFFFBEFFF)
    } else {
        colorResource(R.color.white)
    }
    // Shared by the clickable and collectIsPressedAsState, so the press animation follows the real
    // touch.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Keeps the highlight on for 120 ms after a click, even when the press state has already
    // ended.
    var clickHighlight by remember { mutableStateOf(false) }
    // Clears the click highlight shortly after it was set
    LaunchedEffect(clickHighlight) {
        if (clickHighlight) {
            delay(120L)
            clickHighlight = false
        }
    }
    // Press and the click flag drive the same targets: 0.97 scale and a 0.12 black overlay,
    // animated in 100 and 120 ms, and back to 1 and 0 once both are off.
    val targetScale = if (isPressed || clickHighlight) 0.97f else 1f
    val pressedScale by animateFloatAsState(
        targetValue = targetScale,
        animationSpec = tween(durationMillis = 100),
        label = "notificationPressScale"
    )
    val targetOverlayAlpha = if (isPressed || clickHighlight) 0.12f else 0f
    val pressedOverlayAlpha by animateFloatAsState(
        targetValue = targetOverlayAlpha,
        animationSpec = tween(durationMillis = 120),
        label = "notificationPressAlpha"
    )
    // The time is formatted again only when inputTime changes, not on every recomposition caused
    // by the press animations.
    val receivedTime = remember(item.inputTime) {
        Transfer().timeFormat(item.inputTime)
    }
    val isSystemType = item.pushType in SYSTEM_ANNOUNCEMENT_TYPES
    // Any pushType not matched here gets the same icon as the first case.
    val itemIcon = when (item.pushType) {
        "好康活動" -> R.mipmap.notice_discount
        in SYSTEM_ANNOUNCEMENT_TYPES -> R.mipmap.notice_announcement
        "會員提醒" -> R.mipmap.notice_remind
        else -> R.mipmap.notice_discount
    }

    // Scaling inside graphicsLayer shrinks the card only as drawn. Its layout size stays the same,
    // so neighboring rows do not move.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                scaleX = pressedScale
                scaleY = pressedScale
            },
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        // indication = null, so the only press feedback is the scale and overlay driven by
        // interactionSource, with no ripple.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (!isEditing) {
                            // Haptic feedback and the highlight happen only outside edit mode,
                            // while the event below is dispatched in both modes.
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            clickHighlight = true
                        }
                        // The view model decides what a tap does: while editing it toggles the
                        // selection, otherwise it opens the detail page (system and member
                        // notices alike) or the link, and marks the notification read.
                        dispatch(NotificationContract.UiEvent.OnNotificationClick(item.notificationId))
                    }
                )
        ) {
            // The overlay is the Row background, set before the padding, so it tints the whole
            // card area, padding included.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = pressedOverlayAlpha))
                    .padding(vertical = 15.dp, horizontal = 11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(itemIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clip(CircleShape)
                        .background(Color.White)
                )
                // weight(1f) gives the text the width left between the 48 dp icon and the 24 dp
                // trailing mark, so long titles are cut to one line with an ellipsis.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                ) {
                    Text(
                        text = receivedTime,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        color = Color(0xFF2E3238),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = item.pushTitle,
                        fontSize = 15.sp,
                        lineHeight = 23.sp,
                        fontWeight = if (item.unreadMark) FontWeight.Bold else FontWeight.Normal,
                        letterSpacing = (-0.58).sp,
                        color = Color(0xFF25292E),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // In edit mode the trailing mark shows whether the item is selected. Otherwise
                // system announcement types get the grey image and all other types the red one.
                if (isEditing) {
                    Icon(
                        imageVector = if (isSelected) MyIcons.CheckCircle else MyIcons.CircleUnchecked,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isSelected) {
                            Color(0xFFBB0A21)
                        } else {
                            Color(0xFF8A9099)
                        }
                    )
                } else {
                    Image(
                        painter = painterResource(if (isSystemType) R.mipmap.big_grey else R.mipmap.big_red),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Login prompt composable, which shows an image, a message and a login button.
 */
@Composable
private fun NotificationLoginView(modifier: Modifier = Modifier) {
    val dispatch = LocalUiDispatcher.current
    // Used by the clickable below with no indication, so taps on this view show nothing.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .focusable()
            // Swallows clicks so they don't reach the content underneath
            .clickable(interactionSource = interactionSource, indication = null) { }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimensionResource(R.dimen.layout_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column all the space above the button. The image and message
            // center in that space, and the button stays 48 dp above the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.mipmap.notification_login),
                    contentDescription = null
                )
                Spacer(Modifier.height(24.dp))
                ContentText(text = stringResource(R.string.login_to_view_notification))
            }
            LoginButton(
                onClick = { dispatch(NotificationContract.UiEvent.OnLoginButtonClick) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(48.dp))
        }
    }
}


/**
 * The message depends on the title. The all-notifications title gets the plain empty text, and any
 * other title is passed as the argument of the second string. The comparison is against the
 * localized string, so it follows the current locale. The button sends OnRefreshButtonClick.
 */
@Composable
private fun NotificationEmptyView(
  toolbarTitle: String,
  modifier: Modifier = Modifier
) {
  val uiDispatcher = LocalUiDispatcher.current
  val alertTextRes = if (toolbarTitle == stringResource(R.string.all_notification)) {
    R.string.no_notification_now
  } else {
    R.string.nothing_now_alert_add_text
  }
  val alertText = if (alertTextRes == R.string.no_notification_now) {
    stringResource(
      id = R.string.no_notification_now
    )
  } else {
    stringResource(
      id = R.string.nothing_now_alert_add_text,
      toolbarTitle
    )
  }
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(16.dp),
      modifier = Modifier
        .padding(horizontal = 24.dp)
    ) {
      Image(
        painter = painterResource(R.mipmap.notification_none),
        contentDescription = null
      )
      ContentText(text = alertText)
      Button(
        onClick = { uiDispatcher(NotificationContract.UiEvent.OnRefreshButtonClick) }
      ) {
        Text(text = stringResource(R.string.try_again))
      }
    }
  }
}

/**
 * White bar with a 4 dp shadow. Its title sends OnTitleClick, and the title's arrow points up
 * while the filter panel is visible and down otherwise.
 */
@Composable
private fun NotificationTopBar(
  title: String,
  isFilterVisible: Boolean,
  actionText: String?
) {
  val uiDispatcher = LocalUiDispatcher.current
  Surface(
    color = colorResource(id = R.color.white),
    shadowElevation = 4.dp
  ) {
    // statusBarsPadding comes before height, so the fixed 56 dp bar sits below the inset. Its
    // total height equals listTopPadding minus that padding's 2 dp gap.
    Box(
      contentAlignment = Alignment.TopStart,
      modifier = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .height(TopBarHeight)
        .padding(horizontal = 16.dp)
    ) {
      HeaderTextWithIcon(
        title = title,
        modifier = Modifier
          .align(Alignment.Center),
        onClick = {
          uiDispatcher(
            NotificationContract.UiEvent.OnTitleClick
          )
        },
        icon = {
        Image(
          painter = if (isFilterVisible) {
            painterResource(R.drawable.vc_arrow_up_s)
          } else {
            painterResource(R.drawable.vc_arrow_down_s)
          },
          contentDescription = null,
          colorFilter = ColorFilter.tint(colorResource(R.color.gray_600))
        )
      })
      // The action sends OnEditButtonClick for both the edit and the complete text, so the event
      // carries nothing about which text was shown.
      if (actionText != null) {
        ActionText(
          text = actionText,
          onClick = {
            uiDispatcher(NotificationContract.UiEvent.OnEditButtonClick)
          }
        )
      }
    }
  }
}

/**
 * One SelectableText per filter, in list order. The filter equal (==) to currentFilter is marked
 * selected, and none is when currentFilter is null or not in the list. Dividers go only between
 * rows, so n filters get n − 1 dividers.
 */
@Composable
private fun NotificationFilterPanel(
    filters: List<NotificationContract.Filter>,
    currentFilter: NotificationContract.Filter?,
    topPadding: Dp
) {
    val dispatchEvent = LocalUiDispatcher.current
    // Padding is applied outside the Surface. The white sheet therefore starts below the top bar,
    // sits 16 dp in from each side, and has only its bottom corners rounded.
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = topPadding)
            .fillMaxWidth(),
        shape = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp),
        color = colorResource(R.color.white)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for ((index, filter) in filters.withIndex()) {
                val selected = filter == currentFilter
                SelectableText(
                    label = filter.title,
                    selected = selected,
                    onClick = remember(dispatchEvent, filter) {
                        {
                            dispatchEvent(
                                NotificationContract.UiEvent.OnFilterSelected(
                                    filter
                                )
                            )
                        }
                    }
                )
                if (index != filters.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        color = colorResource(R.color.gray_400)
                    )
                }
            }
        }
    }
}

/**
 * Always clickable. Without a selection the color drops to 40% alpha, and hasSelection goes into
 * the event, so the handler learns whether anything was selected.
 */
@Composable
private fun NotificationDeleteBar(
    hasSelection: Boolean,
    modifier: Modifier = Modifier
) {
    val dispatch = LocalUiDispatcher.current
    BottomButton(
        text = stringResource(R.string.delete),
        modifier = modifier,
        textColor = colorResource(R.color.white),
        backgroundColor = if (hasSelection) {
            colorResource(R.color.red_bright)
        } else {
            colorResource(R.color.red_bright).copy(alpha = 0.4f)
        },
        onClick = remember(dispatch, hasSelection) {
            {
                dispatch(
                    NotificationContract.UiEvent.OnDeleteButtonClick(
                        hasSelection
                    )
                )
            }
        }
    )
}

/**
 * Sheet of 94% opaque white laid over the list content, with a title, the message and a retry
 * button that sends OnReTryButtonClick. Its content starts 180 dp from the top instead of
 * centered.
 */
@Composable
private fun NotificationErrorOverlay(
    message: String,
    modifier: Modifier = Modifier
) {
    val dispatch = LocalUiDispatcher.current
    Surface(
        modifier = modifier,
        color = colorResource(R.color.white).copy(alpha = 0.94f),
        shadowElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(top = 180.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.data_unavailable),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium),
                color = colorResource(R.color.gray_900)
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                color = colorResource(R.color.gray_700)
            )
            Spacer(Modifier.height(20.dp))
            Button(
                onClick = remember(dispatch) {
                    {
                        dispatch(
                            NotificationContract.UiEvent.OnReTryButtonClick
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(0.6f)
            ) {
                Text(text = stringResource(R.string.retry))
            }
        }
    }
}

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
        ErrorContent(
            message = message,
            onActionClick = remember(onReTryButtonClick) { { onReTryButtonClick(NotificationContract.UiEvent.OnReTryButtonClick) } }
        )
    }
}

/**
 * Previews pass a no-op onUiEvent, so taps do nothing. This one shows the filter panel open over
 * the list.
 */
@Preview
@Composable
private fun NotificationFilterPanelPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            toolbarTitle = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = emptySet(),
            availableFilters = previewFilters,
            currentFilter = previewFilters.first(),
            isFilterVisible = true,
            isEditing = false
        ),
        onUiEvent = {}
    )
}

/**
 * Plain list state, with no panel, no editing and no error.
 */
@Preview
@Composable
private fun NotificationScreenPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            toolbarTitle = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = emptySet(),
            availableFilters = previewFilters,
            currentFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = false
        ),
        onUiEvent = {}
    )
}

/**
 * isRefreshing is false so an empty list renders as no notifications rather than a loading
 * state.
 */
@Preview
@Composable
private fun NotificationScreenEmptyPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            toolbarTitle = "全部通知",
            notifications = emptyList(),
            selectedNotificationIds = emptySet(),
            availableFilters = previewFilters,
            currentFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = false,
            isRefreshing = false
        ),
        onUiEvent = {}
    )
}

/**
 * Item "2" is selected, so that row shows the checked mark and the delete bar uses its full color.
 */
@Preview
@Composable
private fun NotificationScreenEditingPreview() {
    NotificationScreen(
        state = NotificationContract.State(
            toolbarTitle = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = setOf("2"),
            availableFilters = previewFilters,
            currentFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = true
        ),
        onUiEvent = {}
    )
}

@Preview
@Composable
private fun NotificationScreenLoginPreview() {
    // Sets only the fields the login view needs; the rest keep the State defaults.
    NotificationScreen(
        state = NotificationContract.State(
            toolbarTitle = "全部通知",
            availableFilters = previewFilters,
            isLoginRequired = true
        ),
        onUiEvent = {}
    )
}

@Preview
@Composable
private fun NotificationScreenErrorPreview() {
    // A non-null errorMessage puts the error overlay above the list, which stays composed
    // underneath.
    NotificationScreen(
        state = NotificationContract.State(
            toolbarTitle = "全部通知",
            notifications = previewNotifications,
            selectedNotificationIds = emptySet(),
            availableFilters = previewFilters,
            currentFilter = previewFilters.first(),
            isFilterVisible = false,
            isEditing = false,
            errorMessage = "目前無法載入通知，請稍後再試。"
        ),
        onUiEvent = {}
    )
}

/**
 * The first filter has a null pushType and is the current filter in most previews.
 */
private val previewFilters = listOf(
    NotificationContract.Filter(title = "全部", pushType = null),
    NotificationContract.Filter(title = "好康活動", pushType = "01"),
    NotificationContract.Filter(title = "會員提醒", pushType = "02")
)

/**
 * One read item and one unread item with link fields, so the previews show both backgrounds and
 * both title weights.
 */
private val previewNotifications = listOf(
    NotificationItem(
        notificationId = "1",
        pushType = "好康活動",
        pushTitle = "旅遊金 100 元入帳通知",
        pushContent = "旅遊金已發放至您的會員帳戶，邀您立即查看使用期限。",
        inputTime = "2024-08-16T09:30:00",
        unreadMark = false
    ),
    NotificationItem(
        notificationId = "2",
        pushType = "會員提醒",
        pushTitle = "訂單 123456 完成付款",
        pushContent = "您的旅遊行程已確認付款成功，敬請準時集合出發。",
        inputTime = "2024-08-15T18:20:00",
        linkType = "1",
        linkParams = "https://www.tour-site.example",
        unreadMark = true
    )
)

/** Icons of the selection mark while editing. */
private object MyIcons {
    val CheckCircle: ImageVector = Icons.Filled.CheckCircle
    // A 24 dp vector path filled black. The Icon tint in NotificationListItem replaces that color
    // when it is drawn.
    val CircleUnchecked: ImageVector = ImageVector.Builder(
        name = "CircleUnchecked",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).addPath(
        pathData = addPathNodes(
            "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM12,20c-4.42,0 -8,-3.58 -8,-8s3.58,-8 8,-8 8,3.58 8,8 -3.58,8 -8,8z"
        ),
        fill = SolidColor(Color.Black)
    ).build()
}
