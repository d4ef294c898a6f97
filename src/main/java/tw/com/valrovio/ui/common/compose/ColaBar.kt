/*
 * Draws a 44dp top bar below the status-bar inset, with an optional navigation icon at the left,
 * an action slot at the right and a title block between them. A SubcomposeLayout composes and
 * measures the slots in a fixed order. The navigation comes first, then the action within the
 * width the navigation leaves, then the title within what both leave, so the title can never reach
 * under either side. The title is placed centred on the whole bar and is pushed inward only when a
 * side slot would cover it. TitleSection and ActionSection build the title and action contents,
 * and the previews render the common combinations.
 */
package tw.com.valrovio.ui.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import tw.com.valrovio.core.ui.R
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * 自訂工具列 (Title bar)
 *
 * @param modifier 外層修飾符
 * @param navigationIcon 左側返回按鈕圖示
 * @param onNavigationClick 點擊返回按鈕動作
 * @param title 標題
 * @param titleColor 標題顏色
 * @param titleIcon 標題旁邊圖示
 * @param subtitle 副標題
 * @param subtitleColor 副標題顏色
 * @param onTitleClick 點擊標題＋副標題 + 圖示 動作
 * @param actionText Action 按鈕文字 (與 [actionIcons] 只能啟用其中一個)
 * @param onActionTextClick 點擊 [actionText] 時執行動作
 * @param actionIcons Action 按鈕圖示 (與 [actionText] 只能啟用其中一個)
 * @param shadowElevation 陰影範圍
 * @param backgroundColor 背景顏色
 */
@Composable
fun ColaBar(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = null,
    onNavigationClick: () -> Unit = {},
    title: String? = null,
    titleColor: Color = AppTheme.colorScheme.text.neutral.bodyBase,
    titleIcon: Painter? = null,
    subtitle: String? = null,
    subtitleColor: Color = AppTheme.colorScheme.text.neutral.bodyBase,
    onTitleClick: () -> Unit = {},
    actionText: String? = null,
    onActionTextClick: () -> Unit = {},
    shadowElevation: Dp = 0.dp,
    backgroundColor: Color = AppTheme.colorScheme.surface.neutral.white,
    actionIcons: (@Composable () -> Unit)? = null,
) {
    // Modifier order matters here. statusBarsPadding comes before height, so the 44dp is measured
    // below the inset. Shadow and background come after both, so they paint only that 44dp strip
    // and not the inset area.
    SubcomposeLayout(
        modifier = modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(44.dp)
            // 攔截點擊事件，不顯示點擊效果
            .clickable(interactionSource = null, indication = null, onClick = {})
            .shadow(elevation = shadowElevation)
            .background(color = backgroundColor)
    ) { constraints: Constraints ->
        // 父容器最大寬度
        val parentMaxWidth: Int = constraints.maxWidth
        // Stays 0 when there is no navigation icon, so the title may then start at x = 0.
        var navigationWidth = 0

        // Only minWidth is relaxed and the height bounds pass through, so every slot is measured
        // against the bar's own height. The navigation may take any width up to the full bar.
        val navigationPlaceables = subcompose(ColaBarSlot.Navigation) {
            if (navigationIcon != null) {
                ColaBarIcon(
                    painter = navigationIcon,
                    onClick = onNavigationClick,
                    paddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }.map { measurable: Measurable ->
            measurable.measure(constraints.copy(minWidth = 0))
        }
        // Only the first placeable's width is reserved, though every placeable is placed at x = 0
        // below.
        navigationPlaceables.firstOrNull()?.let {
            navigationWidth = it.width
        }

        var actionWidth = 0
        // Measured second and capped at the width the navigation leaves: with a 360px bar and a
        // 56px icon the action gets at most 304px.
        val actionPlaceables = subcompose(ColaBarSlot.Action) {
            // If both text and icons are passed, ActionSection shows only the icons.
            if (actionText != null || actionIcons != null) {
                // This end padding is part of the measured action width, so it also narrows the
                // space left for the title.
                val paddingEnd = if (actionIcons != null) 10.dp else 16.dp
                ActionSection(
                    modifier = Modifier.padding(end = paddingEnd),
                    actionText = actionText,
                    onActionTextClick = onActionTextClick,
                    actionIcons = actionIcons
                )
            }
        }.map {
            it.measure(constraints.copy(minWidth = 0, maxWidth = parentMaxWidth - navigationWidth))
        }
        actionPlaceables.firstOrNull()?.let {
            actionWidth = it.width
        }

        val titlePlaceables = subcompose(ColaBarSlot.Title) {
            TitleSection(
                title = title,
                titleColor = titleColor,
                titleIcon = titleIcon,
                subtitle = subtitle,
                subtitleColor = subtitleColor,
                onClick = onTitleClick,
            )
        }.map {
            // The title gets only what remains after both side slots, for example at most 360 - 56
            // - 60 = 244px, so placed anywhere in the clamp range below it stays between them.
            it.measure(
                constraints.copy(
                    minWidth = 0, maxWidth = parentMaxWidth - navigationWidth - actionWidth
                )
            )
        }
        var titleWidth = 0
        // Example for the x below: bar 360, navigation 56, action 60 and title 100 give centred x
        // 130 and maxX 200, so x stays 130. A 220px title gives centred 70 and maxX 80, so x is
        // 70. Navigation 100, action 20 and title 200 raise the centred 80 to 100. Because the
        // title width is capped at bar minus both sides, maxX is never below navigationWidth.
        titlePlaceables.firstOrNull()?.let {
            titleWidth = it.width
        }

        // 保有置中優先的 x 座標
        val centeredTitleX = parentMaxWidth / 2 - titleWidth / 2
        // 最大範圍限制
        val maxX = parentMaxWidth - actionWidth - titleWidth
        // 若 Navigation 太長，讓 Title 緊接在 Navigation 右邊；若 Navigation 不存在則貼身至左
        // 若 Action 太長，讓 Title 緊接在 Action 左邊；若 Action 不存在則貼身至右
        val titleX = centeredTitleX.coerceIn(navigationWidth, maxX)

        // ⭐ 父容器最大高度
        val parentMaxHeight = constraints.maxHeight

        // 放置元件
        layout(parentMaxWidth, parentMaxHeight) {
            // Placed flush at the left edge; the vertical offset only matters if a slot's height
            // differs from the bar's.
            navigationPlaceables.forEach {
                it.place(0, Alignment.CenterVertically.align(it.height, parentMaxHeight))
            }
            titlePlaceables.forEach {
                it.place(titleX, Alignment.CenterVertically.align(it.height, parentMaxHeight))
            }
            actionPlaceables.forEach {
                // Right-aligned; because its width was capped at bar minus navigation, it cannot
                // start left of the navigation icon.
                val startX = parentMaxWidth - it.width
                it.place(startX, Alignment.CenterVertically.align(it.height, parentMaxHeight))
            }
        }
    }
}

/**
 * Stacks the title over the subtitle in a packed vertical chain that is centred as a group in the
 * bar height, with the optional icon beside the title. The whole block, side padding included, is
 * one tap target.
 */
@Composable
private fun TitleSection(
    title: String?,
    titleColor: Color,
    titleIcon: Painter?,
    subtitle: String?,
    subtitleColor: Color,
    onClick: () -> Unit,
) {
    // Shared by the section's clickable, which draws no indication itself, and the icon's
    // unbounded ripple. A press anywhere on the section therefore ripples around the icon only,
    // and nothing ripples when there is no icon.
    val interactionSource = remember { MutableInteractionSource() }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(start = 6.dp, end = 6.dp),
    ) {
        // Refs
        val (titleRef, subtitleRef, iconRef) = createRefs()

        // 垂直排列
        createVerticalChain(
            titleRef, subtitleRef, chainStyle = ChainStyle.Packed
        )

        // Title
        Box(
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start)
                bottom.linkTo(subtitleRef.top)
            }
        ) {
            // The Box is composed even when title is null, so the chain and the links to titleRef
            // still resolve; it is then simply empty.
            if (title != null) {
                Text(
                    text = title,
                    style = AppTheme.typography.display03Medium.copy(color = titleColor),
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // Icon
        if (titleIcon != null) {
            Image(
                painter = titleIcon,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(iconRef) {
                        // Sits right of the title, 4dp apart, centred on the title line rather
                        // than on the whole block.
                        start.linkTo(titleRef.end)
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                    }
                    .indication(interactionSource, ripple(bounded = false))
            )
        }

        // Subtitle
        Box(
            modifier = Modifier.constrainAs(subtitleRef) {
                start.linkTo(titleRef.start)
                top.linkTo(titleRef.bottom)
            }
        ) {
            // Composed empty when subtitle is null, so the packed chain then centres the title
            // line on its own.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.title06Regular.copy(color = subtitleColor),
                    maxLines = 1, overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
private fun ActionSection(
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onActionTextClick: () -> Unit = {},
    actionIcons: (@Composable () -> Unit)? = null,
) {
    // Icons take priority over text: the text branch runs only when actionIcons is null, and with
    // neither the Row is empty.
    Row(modifier = modifier) {
        if (actionIcons != null) {
            actionIcons()
        } else if (actionText != null) {
            // Remembered only inside this branch, so switching between text and icons drops it.
            val interactionSource = remember { MutableInteractionSource() }
            // Unlike the title, the text shows a bounded ripple of its own and is centred in the
            // Row's height.
            Text(
                text = actionText,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = onActionTextClick
                    )
                    .align(Alignment.CenterVertically),
                style = AppTheme.typography.label02Regular.copy(
                    color = AppTheme.colorScheme.text.brandPrimary.dark
                ),
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

//region Preview

@Preview
@Composable
private fun ColaBarPreview_Default() {
    // Back arrow with a close icon in the action slot, so the action gets the 10dp end padding and
    // the title is centred between two slots.
    ColaBar(
        navigationIcon = painterResource(id = R.drawable.vc_arrow_back_purple),
        onNavigationClick = {},
        title = "標題",
        actionIcons = {
            ColaBarIcon(
                painter = painterResource(id = R.drawable.vc_close),
                onClick = {},
                paddingValues = PaddingValues(all = 4.dp),
            )
        },
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun ColaBarPreview_DefaultWithColorTitle() {
    // Same layout as the default preview, with only titleColor changed.
    ColaBar(
        navigationIcon = painterResource(id = R.drawable.vc_arrow_back_purple),
        title = "標題",
        titleColor = AppTheme.colorScheme.text.brandPrimary.dark,
        actionIcons = {
            ColaBarIcon(
                painter = painterResource(id = R.drawable.vc_close),
                onClick = {},
                paddingValues = PaddingValues(all = 4.dp),
            )
        },
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun ColaBarPreview_DefaultWithActionText() {
    // Text action instead of icons, so the 16dp end padding applies. titleIcon here shows the
    // unbounded ripple when the title block is pressed.
    ColaBar(
        navigationIcon = painterResource(id = R.drawable.vc_arrow_back_purple),
        onNavigationClick = {},
        title = "標題", titleIcon = painterResource(id = R.drawable.vc_arrow_down_xs),
        actionText = "Action",
        onActionTextClick = {},
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun ColaBarPreview_DefaultWithSubtitle() {
    // With a subtitle set, the packed chain stacks two lines and centres them together, while the
    // icon stays aligned with the title line only.
    ColaBar(
        navigationIcon = painterResource(id = R.drawable.vc_close),
        onNavigationClick = {},
        title = "標題",
        titleIcon = painterResource(id = R.drawable.vc_arrow_down_xs),
        subtitle = "副標題副標題",
        actionIcons = {
            ColaBarIcon(
                painter = painterResource(id = R.drawable.vc_close),
                onClick = {},
                paddingValues = PaddingValues(all = 4.dp),
            )
        },
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun ColaBarPreview_DefaultWithLongTitle() {
    // The title is long enough to exceed the space between the slots. Its width is capped at bar
    // minus navigation and action, and the clamp keeps its x at or right of the navigation icon.
    ColaBar(
        navigationIcon = painterResource(id = R.drawable.vc_close),
        onNavigationClick = {},
        title = "標題標題標題標題標題標題標題標題標題",
        subtitle = "副標題",
        actionIcons = {
            ColaBarIcon(
                painter = painterResource(id = R.drawable.vc_close),
                onClick = {},
                paddingValues = PaddingValues(all = 4.dp),
            )
        },
    )
}

//endregion
