package tw.com.valrovio.ui.notification

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import tw.com.valrovio.R
import tw.com.valrovio.model.notification.NotificationItem
import tw.com.valrovio.ui.common.LocalUiDispatcher
import tw.com.valrovio.util.Transfer

/**
 * One set drives the row icon, which dialog opens, and the grey versus red trailing image. Adding
 * a label here changes all three together.
 */
private val SYSTEM_ANNOUNCEMENT_TYPES = setOf("系統公告", "系統")

@Composable
private fun NotificationListItem(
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
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    var clickHighlight by remember { mutableStateOf(false) }
    // Clears the click highlight shortly after it was set
    LaunchedEffect(clickHighlight) {
        if (clickHighlight) {
            // Keyed on clickHighlight, so setting it to true starts this timer. A quick tap may
            // end before isPressed is seen, so the 120 ms hold still shows the press. This matches
            // the 120 ms overlay fade. Setting true again while already true does not restart the
            // timer.
            delay(120L)
            clickHighlight = false
        }
    }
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
    // Keyed on inputTime, so the time is formatted again only when that value changes, not on
    // every press animation frame.
    val receivedTime = remember(item.inputTime) {
        Transfer().timeFormat(item.inputTime)
    }
    val isSystemType = item.pushType in SYSTEM_ANNOUNCEMENT_TYPES
    // Unknown pushType values fall back to the discount icon, so the row still shows an image.
    val itemIcon = when (item.pushType) {
        "好康活動" -> R.mipmap.notice_discount
        in SYSTEM_ANNOUNCEMENT_TYPES -> R.mipmap.notice_announcement
        "會員提醒" -> R.mipmap.notice_remind
        else -> R.mipmap.notice_discount
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // Scaling in graphicsLayer leaves the measured size alone, so neighbouring rows do
                // not shift. At 0.97 a 360 dp row draws about 349 dp wide.
                scaleX = pressedScale
                scaleY = pressedScale
            },
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        // The default indication is turned off. The same interactionSource drives the scale and
        // the dark overlay, which are the only press feedback.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (isEditing) {
                            dispatch(NotificationAction.ToggleSelection(item.id))
                        } else {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            clickHighlight = true
                            // Every non-system type goes to the member reminder dialog, including
                            // "好康活動" and any unknown pushType.
                            if (isSystemType) {
                                dispatch(
                                    NotificationAction.ShowSystemAnnouncementDialog(
                                        item
                                    )
                                )
                            } else {
                                dispatch(NotificationAction.ShowMemberReminderDialog(item))
                            }
                            // MarkRead is sent after the dialog action, so the dialog receives the
                            // item while its unreadMark is still unchanged.
                            dispatch(NotificationAction.MarkRead(item.id))
                        }
                    }
                )
        ) {
            // The overlay comes before padding, so it darkens the whole row, padding included.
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
                        text = item.title,
                        fontSize = 15.sp,
                        lineHeight = 23.sp,
                        fontWeight = if (item.unreadMark) FontWeight.Bold else FontWeight.Normal,
                        letterSpacing = (-0.58).sp,
                        color = Color(0xFF25292E),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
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
