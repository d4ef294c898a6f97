package tw.com.valrovio.ui.notification

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.theme.ColaColor

@Composable
private fun NotificationListItem(
    item: NotificationItem,
    iconRes: Int,
    metaText: String,
    showCheckbox: Boolean,
    checked: Boolean,
    onEvent: (NotificationContract.UiEvent) -> Unit,
) {
    // Keyed on the id and the model's expanded flag, so local collapse state resets whenever
    // either changes. It starts collapsed unless the item is expanded.
    var isCollapsed by remember(item.notificationId, item.expanded) {
        mutableStateOf(!item.expanded)
    }
    var clickedOnce by remember(item.notificationId) { mutableStateOf(false) }
    var toggleAnimating by remember(item.notificationId) { mutableStateOf(false) }

    // Darkens to 0.25 alpha in 45 ms while toggleAnimating is true, then fades back to 0 over 400
    // ms, so the flash is quick and the release is slow.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (toggleAnimating) 0.25f else 0f,
        animationSpec = tween(
            durationMillis = if (toggleAnimating) 45 else 400,
            easing = FastOutSlowInEasing,
        ),
        label = "notification_bg_alpha",
    )

    // Ripple is off (indication = null), leaving the tinted overlay as the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val haptic = LocalHapticFeedback.current

    val content: @Composable (Modifier) -> Unit = { modifier ->
        Row(
            modifier = modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    clickedOnce = true
                    // Haptic feedback fires only outside checkbox mode.
                    if (!showCheckbox) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    // The row forwards only the id. It never changes isCollapsed or checked here,
                    // so both follow from the item and parameters.
                    onEvent(NotificationContract.UiEvent.OnNotificationClick(item.notificationId))
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .heightIn(min = 40.dp),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = item.pushTitle,
                    style = TextStyle(fontSize = 14.sp, color = ColaColor.gray800, fontWeight = FontWeight.SemiBold),
                )
                Text(
                    text = item.pushContent,
                    style = TextStyle(fontSize = 13.sp, color = ColaColor.gray700, fontWeight = FontWeight.Normal),
                    maxLines = if (isCollapsed) 2 else Int.MAX_VALUE,
                    overflow = if (isCollapsed) TextOverflow.Ellipsis else TextOverflow.Clip,
                )
                Text(
                    text = metaText,
                    style = TextStyle(fontSize = 11.sp, color = ColaColor.gray600, fontWeight = FontWeight.Normal),
                )
            }

            if (showCheckbox) {
                // A null onCheckedChange leaves the checkbox with no click handling of its own.
                // Taps land on the row and reach onEvent.
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                )
            }
        }
    }

    Box {
        // Drawn before the row, so the tint sits behind its content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = backgroundAlpha)),
        )
        content(Modifier)
    }
}
