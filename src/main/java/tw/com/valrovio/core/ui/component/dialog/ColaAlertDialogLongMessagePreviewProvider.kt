/*
 * Supplies two long-message alert dialog preview cases, both with a secondary action, which differ
 * only in whether a subtitle and button description are shown.
 */
package tw.com.valrovio.core.ui.component.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class ColaAlertDialogLongMessagePreviewProvider : PreviewParameterProvider<ColaAlertDialogPreviewData> {
    /**
     * Each element renders as one preview when a preview is parameterized with this provider; the
     * first has no subtitle, and the second adds both a subtitle and button descriptions.
     */
    override val values: Sequence<ColaAlertDialogPreviewData> = sequenceOf(
        ColaAlertDialogPreviewData(
            title = "標題標題",
            subtitle = null,
            contentText = LONG_MESSAGE_PREVIEW_TEXT,
            messageType = ColaAlertDialogMessageType.LONG,
            hasSecondaryAction = true,
        ),
        ColaAlertDialogPreviewData(
            title = "標題標題",
            subtitle = "副標副標副標副標",
            contentText = LONG_MESSAGE_PREVIEW_TEXT,
            messageType = ColaAlertDialogMessageType.LONG,
            hasSecondaryAction = true,
            hasButtonDescription = true,
        ),
    )
}
