/*
 * Builds a modal alert dialog in Compose, made of an optional centered title and subtitle bar, a
 * message area, a 1dp divider and one or two action buttons. ColaAlertDialog places
 * ColaAlertDialogSurface inside a platform Dialog, and isDismissible controls both back-press and
 * outside-tap dismissal. The surface stacks the bar, the content lambda, the divider and the
 * bottom bar, in that order. A SHORT message is centered. A LONG message is start-aligned in a
 * scrolling block capped at 320dp, with a custom thumb that reads the same ScrollState as the
 * text. Previews render the surface alone, outside any Dialog window, and build button specs from
 * flags in ColaAlertDialogPreviewData.
 */
package tw.com.valrovio.core.ui.component.dialog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tw.com.valrovio.core.ui.theme.AppTheme

/**
 * Four newline-separated paragraphs of repeated placeholder text, named for previewing the LONG
 * message layout.
 */
internal const val LONG_MESSAGE_PREVIEW_TEXT =
    "內容內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容。\n" +
        "內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容。\n" +
        "內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容。\n" +
        "內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容，內容內容內容內容內容內容內容內容。"

/**
 * primaryButton is always shown, and a null secondaryButton gives the single-button layout.
 * dialogPadding is the horizontal inset on each side of the card. The default onDismissRequest is
 * a no-op, and while isDismissible is false, back press and outside taps do not dismiss the
 * dialog.
 */
@Composable
fun ColaAlertDialog(
    dialogPadding: Dp = 52.dp,
    onDismissRequest: () -> Unit = {},
    isDismissible: Boolean = false,
    title: String? = null,
    subtitle: String? = null,
    contentText: String,
    messageType: ColaAlertDialogMessageType = ColaAlertDialogMessageType.SHORT,
    primaryButton: ColaAlertDialogButtonSpec,
    secondaryButton: ColaAlertDialogButtonSpec? = null
) {

    // Uses the same blank check as ColaAlertDialogBar, so the padding agrees with whether the bar
    // is drawn. For example, a title of "  " with a null subtitle counts as no bar and gives 24dp,
    // and a visible bar, which brings its own 12dp bottom padding, gives 12dp.
    val contentTopPadding = if (shouldShowColaAlertDialogBar(title, subtitle)) 12.dp else 24.dp

    // Turning off usePlatformDefaultWidth lets the card fill the window width minus dialogPadding
    // on each side instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isDismissible,
            dismissOnClickOutside = isDismissible,
            usePlatformDefaultWidth = false
        )
    ) {
        ColaAlertDialogSurface(
            dialogPadding = dialogPadding,
            title = title,
            subtitle = subtitle,
            content = {
                ColaAlertDialogContent(
                    contentText = contentText,
                    contentTopPadding = contentTopPadding,
                    messageType = messageType
                )
            },
            primaryButton = primaryButton,
            secondaryButton = secondaryButton
        )
    }
}

@Composable
private fun ColaAlertDialogContent(
    contentText: String,
    contentTopPadding: Dp,
    messageType: ColaAlertDialogMessageType
) {
    // Remembered even for SHORT messages so that the LONG block and its thumb share one state
    // object that survives recomposition.
    val state = rememberScrollState()
    val isLongType = messageType == ColaAlertDialogMessageType.LONG

    // Adds 16dp at each side and 24dp at the bottom. The top depends on whether the title bar is
    // present.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = contentTopPadding,
                end = 16.dp,
                bottom = 24.dp
            ),
        contentAlignment = if (isLongType) Alignment.TopStart else Alignment.Center
    ) {
        // 長訊息以可捲動區塊顯示
        if (isLongType) {
            // LONG messages go through the capped, scrollable block.
            ColaAlertDialogScrollableContent(contentText = contentText, scrollState = state)
        } else {
            // SHORT messages have no height cap and no scrolling, so very long text only grows the
            // card.
            Text(
                text = contentText,
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.body03Regular.copy(
                    color = AppTheme.colorScheme.text.neutral.bodyMid,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
private fun ColaAlertDialogScrollableContent(
    contentText: String,
    scrollState: ScrollState
) {
    // BoxWithConstraints exposes maxHeight, at most 320dp here, and passes it to the thumb as the
    // viewport height. Whenever there is something to scroll, the text is filling that cap, so the
    // two heights match.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 320.dp)
    ) {
        // heightIn comes before verticalScroll, so the viewport is capped and the overflow
        // scrolls. The end padding sits inside the scrolled content, keeping the text 8dp clear of
        // the thumb at the right edge.
        Text(
            text = contentText,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 320.dp)
                .verticalScroll(scrollState)
                .padding(end = 8.dp),
            style = AppTheme.typography.body03Regular.copy(
                color = AppTheme.colorScheme.text.neutral.bodyMid,
                textAlign = TextAlign.Start
            )
        )

        // Drawn after the text so it sits on top. It is anchored top-end and then moved down by
        // its computed offset.
        ColaAlertDialogScrollThumb(
            modifier = Modifier.align(Alignment.TopEnd),
            scrollState = scrollState,
            viewportHeight = maxHeight
        )
    }
}

@Composable
private fun ColaAlertDialogScrollThumb(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    viewportHeight: Dp
) {
    // When the text fits, maxValue is 0 and no thumb is drawn. This also makes the later division
    // by maxValue safe.
    if (scrollState.maxValue <= 0) return

    val density = LocalDensity.current
    val viewportPx = with(density) { viewportHeight.toPx() }
    // viewportPx + maxValue is the full content height, so the thumb's share of the track matches
    // the visible fraction. For example, with a 320px viewport and maxValue 480, the thumb is 320
    // * 320 / 800 = 128px. The thumb is floored at 24dp and then capped at the viewport, so for a
    // viewport shorter than 24dp the cap wins.
    val thumbHeightPx = (viewportPx * viewportPx / (viewportPx + scrollState.maxValue))
        .coerceAtLeast(with(density) { 24.dp.toPx() })
        .coerceAtMost(viewportPx)
    // Moves the thumb along the free track in proportion to the scroll position. Continuing the
    // example, the free track is 320 - 128 = 192px, and at value 240 of 480 the offset is 192 *
    // 0.5 = 96px.
    val thumbOffsetPx =
        (viewportPx - thumbHeightPx) * (scrollState.value.toFloat() / scrollState.maxValue)

    // Applying offset before the size modifiers moves the whole 2dp-wide bar without changing its
    // height.
    Box(
        modifier = modifier
            .offset(y = with(density) { thumbOffsetPx.toDp() })
            .width(2.dp)
            .height(with(density) { thumbHeightPx.toDp() })
            .clip(RoundedCornerShape(1.dp))
            .background(color = AppTheme.colorScheme.border.neutral.mid)
    )
}

/**
 * Padding is applied before fillMaxWidth, clip and background, so the visible white card is inset
 * by dialogPadding on each side and has 10dp rounded corners.
 */
@Composable
private fun ColaAlertDialogSurface(
    dialogPadding: Dp = 52.dp,
    title: String? = null,
    subtitle: String? = null,
    content: @Composable () -> Unit,
    primaryButton: ColaAlertDialogButtonSpec,
    secondaryButton: ColaAlertDialogButtonSpec? = null
) {
    Column(
        modifier = Modifier
            .padding(
                start = dialogPadding,
                top = 0.dp,
                end = dialogPadding,
                bottom = 0.dp
            )
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 10.dp
                )
            )
            .background(color = AppTheme.colorScheme.surface.neutral.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Emits nothing when both the title and subtitle are null or blank.
        ColaAlertDialogBar(title = title, subtitle = subtitle)
        Box { content() }
        // A 1dp full-width divider separates the message from the buttons.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = AppTheme.colorScheme.surface.neutral.subtle
                )
        )
        ColaAlertDialogBottomBar(primaryButton, secondaryButton)
    }
}

@Composable
private fun ColaAlertDialogBar(
    title: String? = null,
    subtitle: String? = null
) {
    // Blank strings count as absent, matching shouldShowColaAlertDialogBar.
    val normalizedTitle = title?.takeIf { it.isNotBlank() }
    val normalizedSubtitle = subtitle?.takeIf { it.isNotBlank() }

    // Returning early avoids leaving an empty 12dp-padded strip when there is no text to show.
    if (normalizedTitle == null && normalizedSubtitle == null) return

    // Keeps 4dp between the title and the subtitle when both are present.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (normalizedTitle != null) {
            Text(
                text = normalizedTitle,
                style = AppTheme.typography.title02Medium.copy(
                    color = AppTheme.colorScheme.text.neutral.bodyBase,
                    textAlign = TextAlign.Center
                )
            )
        }
        if (normalizedSubtitle != null) {
            Text(
                text = normalizedSubtitle,
                style = AppTheme.typography.title04Regular.copy(
                    color = AppTheme.colorScheme.text.neutral.bodyLight,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Must stay in step with the normalization in ColaAlertDialogBar. Otherwise the content's top
 * padding would not match whether the bar is really drawn.
 */
private fun shouldShowColaAlertDialogBar(title: String?, subtitle: String?): Boolean =
    title.isNullOrBlank().not() || subtitle.isNullOrBlank().not()

@Composable
private fun ColaAlertDialogBottomBar(
    primaryButton: ColaAlertDialogButtonSpec,
    secondaryButton: ColaAlertDialogButtonSpec? = null
) {
    // In the single-button case, the button item fills the row's width, so the whole bottom strip
    // is tappable.
    if (secondaryButton == null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            ColaAlertDialogButtonItem(
                text = primaryButton.text,
                description = primaryButton.description,
                color = AppTheme.colorScheme.text.brandPrimary.dark,
                onClick = primaryButton.onClick
            )
        }
    } else {
        // IntrinsicSize.Min makes the row as tall as its tallest button, for example one with a
        // description, so the vertical divider's fillMaxHeight spans that height. Clipping the
        // bottom corners to 10dp, like the card, keeps the button ripples inside the rounded edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(RoundedCornerShape(0.dp, 0.dp, 10.dp, 10.dp))
                .background(color = AppTheme.colorScheme.surface.neutral.white),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The secondary action sits on the left and the primary on the right. Each has weight
            // 1, so they split the width equally.
            ColaAlertDialogButtonItem(
                modifier = Modifier.weight(1F),
                text = secondaryButton.text,
                description = secondaryButton.description,
                color = AppTheme.colorScheme.text.neutral.bodyMid,
                onClick = secondaryButton.onClick
            )

            // Padding comes before background, so the 1dp line is inset 10dp from the top and
            // bottom of the row.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(vertical = 10.dp)
                    .background(
                        color = AppTheme.colorScheme.surface.neutral.subtle
                    )
            )

            ColaAlertDialogButtonItem(
                modifier = Modifier.weight(1F),
                text = primaryButton.text,
                description = primaryButton.description,
                color = AppTheme.colorScheme.text.brandPrimary.dark,
                onClick = primaryButton.onClick
            )
        }
    }
}

/**
 * clickable is placed before padding, so the padded area also takes taps and shows the ripple.
 * With a null interactionSource, clickable manages its own.
 */
@Composable
private fun ColaAlertDialogButtonItem(
    modifier: Modifier = Modifier,
    text: String,
    description: String? = null,
    color: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                style = AppTheme.typography.label02Medium.copy(
                    color = color,
                    textAlign = TextAlign.Center
                )
            )

            // The optional description is a second line in the same color with a smaller label
            // style.
            description?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.label03Regular.copy(
                        color = color,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Uses the short-message provider and shows the surface in the app theme, without the Dialog
 * window.
 */
@Preview(showSystemUi = true)
@Composable
private fun ColaAlertDialogShortMessagePreview(
    @PreviewParameter(ColaAlertDialogShortMessagePreviewProvider::class)
    data: ColaAlertDialogPreviewData
) {
    AppTheme {
        ColaAlertDialogPreviewContent(data = data)
    }
}

/**
 * Same as the short preview, but fed by the long-message provider.
 */
@Preview(showSystemUi = true)
@Composable
private fun ColaAlertDialogLongMessagePreview(
    @PreviewParameter(ColaAlertDialogLongMessagePreviewProvider::class)
    data: ColaAlertDialogPreviewData
) {
    AppTheme {
        ColaAlertDialogPreviewContent(data = data)
    }
}

/**
 * Repeats ColaAlertDialog's setup without the Dialog wrapper. The top padding here is derived the
 * same way as in ColaAlertDialog and must stay in sync with it.
 */
@Composable
private fun ColaAlertDialogPreviewContent(
    data: ColaAlertDialogPreviewData
) {
    ColaAlertDialogSurface(
        title = data.title,
        subtitle = data.subtitle,
        content = {
            ColaAlertDialogContent(
                contentText = data.contentText,
                contentTopPadding = if (shouldShowColaAlertDialogBar(data.title, data.subtitle)) {
                    12.dp
                } else {
                    24.dp
                },
                messageType = data.messageType
            )
        },
        primaryButton = colaAlertDialogPreviewPrimaryButton(data),
        secondaryButton = colaAlertDialogPreviewSecondaryButton(data)
    )
}

/**
 * Changes the label and adds a description when hasButtonDescription is set. The click handler
 * does nothing.
 */
private fun colaAlertDialogPreviewPrimaryButton(
    data: ColaAlertDialogPreviewData
): ColaAlertDialogButtonSpec =
    ColaAlertDialogButtonSpec(
        text = if (data.hasButtonDescription) "使用" else "同意",
        description = if (data.hasButtonDescription) "文字說明" else null,
        onClick = {}
    )

/**
 * Returns null when there is no secondary action, which selects the single centered button layout.
 */
private fun colaAlertDialogPreviewSecondaryButton(
    data: ColaAlertDialogPreviewData
): ColaAlertDialogButtonSpec? =
    if (!data.hasSecondaryAction) {
        null
    } else {
        ColaAlertDialogButtonSpec(
            text = "不同意",
            description = if (data.hasButtonDescription) "文字說明" else null,
            onClick = {}
        )
    }
