/*
 * Shows a fixed-width notice dialog with an icon, a title, a message and one or two action
 * buttons. ColaNoticeDialog opens the window and hands everything except the dismiss settings to
 * ColaNoticeDialogSurface. That composable stacks the text block above the button row. The row
 * then styles each button through ColaNoticeDialogButtonItem. The buttons only run their spec's
 * onClick, so whatever closes the dialog must happen inside that callback or in the caller's
 * state.
 */
package tw.com.valrovio.core.ui.component.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * 大型通知對話盒。
 *
 * 有兩顆按鈕時，兩者以 `weight = 1f` 等寬分配；
 * 僅有單一按鈕時，該按鈕直接填滿可用寬度。
 *
 * @param icon 置中顯示的大型圖示。
 * @param title 主要標題文字。
 * @param message 標題下方的詳細說明文字。
 * @param primaryButton 主要按鈕（一般作為確認操作），雙按鈕時位於右側。
 * @param onDismissRequest 對話盒要求關閉時的回呼。
 * @param secondaryButton 次要按鈕（一般作為取消或返回）。
 * @param isDismissible 是否允許以返回鍵或點擊背景遮罩關閉對話盒。
 * @param iconContentDescription 提供無障礙服務朗讀的圖示說明。
 */
@Composable
fun ColaNoticeDialog(
    icon: Painter,
    title: String,
    message: String,
    primaryButton: ColaNoticeDialogButtonSpec,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryButton: ColaNoticeDialogButtonSpec? = null,
    isDismissible: Boolean = false,
    iconContentDescription: String? = null,
) {
    // Turning off usePlatformDefaultWidth lets the surface's own 270dp width decide the card size.
    // When isDismissible is false, neither back press nor an outside tap reaches onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isDismissible,
            dismissOnClickOutside = isDismissible,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The caller's modifier is applied to the card inside the dialog window, not to the window
        // itself.
        ColaNoticeDialogSurface(
            icon = icon,
            title = title,
            message = message,
            primaryButton = primaryButton,
            modifier = modifier,
            iconContentDescription = iconContentDescription,
            secondaryButton = secondaryButton,
        )
    }
}

/**
 * Draws the card without any Dialog window, so other code in the module can place it directly in a
 * layout.
 */
@Composable
internal fun ColaNoticeDialogSurface(
    icon: Painter,
    title: String,
    message: String,
    primaryButton: ColaNoticeDialogButtonSpec,
    modifier: Modifier = Modifier,
    iconContentDescription: String? = null,
    secondaryButton: ColaNoticeDialogButtonSpec? = null,
) {
    // Caller modifiers come first and the fixed 270dp width is added after them.
    Surface(
        modifier = modifier.width(270.dp),
        shape = RoundedCornerShape(8.dp),
        color = AppTheme.colorScheme.surface.neutral.white,
    ) {
        // The 20dp padding on each side leaves 270 - 40 = 230dp of inner width, which matches the
        // width of the content column below. The 20dp spacing also separates the text block from
        // the buttons.
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            ColaNoticeDialogContent(
                title = title,
                message = message,
                icon = icon,
                iconContentDescription = iconContentDescription,
            )

            ColaNoticeDialogButtonRow(
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
            )
        }
    }
}

@Composable
private fun ColaNoticeDialogContent(
    title: String,
    message: String,
    icon: Painter,
    iconContentDescription: String?,
) {
    Column(
        modifier = Modifier.width(230.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null iconContentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = icon,
            contentDescription = iconContentDescription,
            modifier = Modifier.size(100.dp),
        )

        // This 8dp gap only separates the icon from the text. Title and message get their own 6dp
        // spacing.
        Spacer(modifier = Modifier.height(8.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The title is limited to 2 lines and the message to 3, both cut with an ellipsis.
            // This keeps the card's height bounded for long strings.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.text.neutral.bodyBase,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.title02Medium,
            )
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colorScheme.text.neutral.bodyMid,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.body03Regular,
            )
        }
    }
}

@Composable
private fun ColaNoticeDialogButtonRow(
    primaryButton: ColaNoticeDialogButtonSpec,
    secondaryButton: ColaNoticeDialogButtonSpec?,
) {
    // With no secondary button, the primary button spans the full 230dp inner width.
    if (secondaryButton == null) {
        // 僅有單一按鈕時，直接填滿整列寬度。
        ColaNoticeDialogButtonItem(
            spec = primaryButton,
            style = ColaNoticeDialogButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // Equal weights plus the 8dp gap give each button (230 - 8) / 2 = 111dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The secondary button is emitted first, so it sits on the start side. In a
            // left-to-right layout that puts the primary button on the right. Row mirrors this
            // order in right-to-left layouts.
            ColaNoticeDialogButtonItem(
                spec = secondaryButton,
                style = ColaNoticeDialogButtonStyle.Secondary,
                modifier = Modifier.weight(1f),
            )

            ColaNoticeDialogButtonItem(
                spec = primaryButton,
                style = ColaNoticeDialogButtonStyle.Primary,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * 通知對話盒的按鈕單元。
 * - 依 [style] 決定底色、文字顏色與外框。
 */
@Composable
private fun ColaNoticeDialogButtonItem(
    spec: ColaNoticeDialogButtonSpec,
    style: ColaNoticeDialogButtonStyle,
    modifier: Modifier = Modifier,
) {
    // The three `when` expressions pick the colours and border from the style. Primary is a filled
    // brand button with white text. Secondary is a white button with brand-coloured text and a
    // border.
    val colorScheme = AppTheme.colorScheme
    val containerColor = when (style) {
        ColaNoticeDialogButtonStyle.Primary -> colorScheme.surface.brandSecondary.base
        ColaNoticeDialogButtonStyle.Secondary -> colorScheme.surface.neutral.white
    }
    val contentColor = when (style) {
        ColaNoticeDialogButtonStyle.Primary -> colorScheme.text.neutral.white
        ColaNoticeDialogButtonStyle.Secondary -> colorScheme.text.brandSecondary.base
    }
    // A null border means Surface draws no outline for Primary.
    val borderStroke = when (style) {
        ColaNoticeDialogButtonStyle.Primary -> null
        ColaNoticeDialogButtonStyle.Secondary -> BorderStroke(1.dp, colorScheme.border.brandSecondary.base)
    }
    // Height is fixed at 40dp whatever the text size, so the row's buttons stay level.
    Surface(
        modifier = modifier.height(40.dp),
        shape = RoundedCornerShape(4.dp),
        color = containerColor,
        border = borderStroke,
    ) {
        // Remembering the interaction source keeps the same instance across recompositions for
        // this button.
        val interactionSource = remember { MutableInteractionSource() }
        // Because clickable comes before padding, the whole button area is tappable, including the
        // 8dp side insets. Role.Button makes accessibility services announce the area as a button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    role = Role.Button,
                    onClick = spec.onClick,
                )
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Button text is forced onto one line. In the two-button layout it gets about 111 - 16
            // = 95dp of width before the ellipsis.
            Text(
                text = spec.text,
                modifier = Modifier.fillMaxWidth(),
                color = contentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label02Medium,
            )
        }
    }
}

@Preview
@Composable
private fun ColaNoticeDialogPreview() = AppTheme {
}
