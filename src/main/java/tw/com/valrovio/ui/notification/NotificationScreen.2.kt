package tw.com.valrovio.ui.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.valrovio.ui.theme.BrandPrimary
import tw.com.valrovio.ui.theme.NeutralWhite
import tw.com.valrovio.ui.theme.SatoshiBoldLarge
import tw.com.valrovio.ui.theme.SatoshiMediumSmall
import tw.com.valrovio.ui.theme.SatoshiMediumXXSmall
import tw.com.valrovio.ui.theme.SatoshiRegularSmall
import tw.com.valrovio.ui.theme.Slate2
import tw.com.valrovio.ui.theme.Slate3
import tw.com.valrovio.ui.theme.TextWhiteInactive
import tw.com.valrovio.ui.theme.White

// Screen content: the scaffold with top bar and list, the delete bar shown while
// editing, and, when the toolbar is shown, the filter scrim and panel on top.
@Composable
private fun NotificationScreenBody(
    modifier: Modifier,
    backgroundColor: Color,
    state: NotificationContract.State,
    subtitle: String,
    showToolbar: Boolean,
    filterTopPadding: Dp,
    listState: LazyListState,
    onUiEvent: (NotificationContract.UiEvent) -> Unit
) {
    // Children draw in order, so the delete bar draws over the list, and the scrim and filter
    // panel draw over both.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Window insets are zeroed, so innerPadding comes only from the top bar. The delete bar
        // adds its own navigation-bar padding for that reason.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                if (showToolbar) {
                    NotificationTopBar(state.toolbarTitle, state.isFilterVisible, subtitle)
                }
            },
            containerColor = backgroundColor,
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { innerPadding ->
            NotificationContent(
                state = state,
                listState = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            )
        }

        // The lambda returns the full height, so the bar slides in from just below the bottom edge
        // and leaves the same way.
        AnimatedVisibility(
            visible = state.isEditing,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // The button is enabled only while at least one notification is selected.
            NotificationDeleteBar(hasSelection = state.selectedNotificationIds.isNotEmpty())
        }

        if (showToolbar) {
            // Filter Scrim and Panel
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The scrim is not animated: it appears and disappears at once while the panel
                // beside it fades and expands. It starts below filterTopPadding, so the top bar
                // stays uncovered and can still be tapped while the filter is open.
                if (state.isFilterVisible) {
                    // Remembered inside the branch, so a new source is created each time the
                    // filter opens. It exists only so the scrim can be clickable with no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = filterTopPadding)
                            .background(Color(0x266E6E6E))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onUiEvent(NotificationContract.UiEvent.OnFilterCloseClick) }
                            )
                    )
                }

                // Fades while growing down from the top edge, and shrinks back toward it on close.
                AnimatedVisibility(
                    visible = state.isFilterVisible,
                    modifier = Modifier.align(Alignment.TopCenter),
                    enter = fadeIn(initialAlpha = 0f) + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut(targetAlpha = 0f) + shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    // The panel is pinned to the top edge and pushes its items down by the same
                    // filterTopPadding. Its surface therefore reaches up behind the top bar while
                    // the items start just below it.
                    NotificationFilterPanel(state.availableFilters, state.currentFilter, filterTopPadding)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NotificationTopBar(title: String, isFilterVisible: Boolean, subtitle: String) {
    // The bar is fixed at 54dp and has a transparent container, so the screen background shows
    // through.
    CenterAlignedTopAppBar(
        title = {
            // Row 布局來模擬 Chevron + Label 的帶箭頭標籤
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 8.dp)
            ) {
                Text(
                    text = title,
                    style = SatoshiBoldLarge,
                    color = White
                )
                Icon(
                    imageVector = Icons.Default.ExpandMore,
                    contentDescription = "Menu",
                    modifier = Modifier
                        .graphicsLayer {
                            // A half turn flips the chevron to point up while the filter is open.
                            rotationZ = if (isFilterVisible) -180f else 0f
                        },
                    tint = Color.White,
                )
                // An empty subtitle adds no Text, so no gap is left after the chevron.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style = SatoshiMediumXXSmall,
                        color = White
                    )
                }
                Spacer(Modifier.weight(1f))
            }
        },
        actions = {
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,

            ),
        modifier = Modifier.height(54.dp),
    )
}

@Composable
private fun NotificationFilterPanel(
    filters: List<NotificationContract.Filter>,
    currentFilter: NotificationContract.Filter,
    topPadding: Dp
) {
    Surface(
        color = Slate2,
        shape = RoundedCornerShape(bottomStart = 32.dp, bottomEnd = 32.dp),
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .padding(top = topPadding),
        ) {
            // Rows follow the order of the list. An empty list leaves only the panel's padding.
            filters.forEach { filter ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // A single, consistent layout for all filter items
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Selection is by equality with currentFilter. If no entry equals it,
                        // nothing is marked; if two entries are equal, both are marked.
                        RadioButton(
                            selected = (filter == currentFilter),
                            onClick = { },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = BrandPrimary,
                                unselectedColor = Color.White.copy(alpha = 0.3f)
                            )
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = filter.title,
                                style = SatoshiRegularSmall,
                                lineHeight = 17.sp,
                                letterSpacing = 0.sp,
                                color = NeutralWhite
                            )
                    }
                }
            }
        }
    }
}

@Composable
private fun NotificationDeleteBar(hasSelection: Boolean, modifier: Modifier = Modifier) {
    // navigationBarsPadding keeps the button above the system navigation bar, because the scaffold
    // applies no insets.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        color = Slate3,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        shadowElevation = 16.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 80.dp)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // When nothing is selected, the border is dropped and the label is dimmed to 40%
            // alpha, in addition to the button being disabled.
            OutlinedButton(
                onClick = { /* TODO: 執行刪除功能 */ },
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(16.dp)),
                shape = RoundedCornerShape(16.dp),
                enabled = hasSelection,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent
                ),
                border = if (hasSelection) {
                    BorderStroke(1.5.dp, TextWhiteInactive)
                } else {
                    null
                }
            ) {
                Text(
                    text = "刪除",
                    style = SatoshiMediumSmall,
                    color = if (hasSelection) {
                        Color.White
                    } else {
                        Color.White.copy(alpha = 0.4f)
                    },
                    modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 32.dp)
                        .defaultMinSize(minWidth = 64.dp)
                )
            }
        }
    }
}
