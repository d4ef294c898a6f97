/*
 * Supplies five short-message alert dialog preview cases. Four of them cover every pairing of a
 * title present or null with a secondary action on or off. The fifth adds a subtitle and button
 * descriptions.
 */
package tw.com.valrovio.core.ui.component.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Feeds ColaAlertDialogPreviewData values into a parameterized preview, and being internal it
 * stays inside this module.
 */
internal class ColaAlertDialogShortMessagePreviewProvider : PreviewParameterProvider<ColaAlertDialogPreviewData> {
    /**
     * All five cases share the same content text, so only the layout options differ between them.
     * The fourth case, with neither a title nor a secondary action, is the most reduced layout;
     * the fifth is the fullest.
     */
    override val values: Sequence<ColaAlertDialogPreviewData> = sequenceOf(
        ColaAlertDialogPreviewData(
            title = "標題標題",
            subtitle = null,
            contentText = "內容內容內容內容內容內容內容內容內容",
            messageType = ColaAlertDialogMessageType.SHORT,
            hasSecondaryAction = true,
        ),
        ColaAlertDialogPreviewData(
            title = null,
            subtitle = null,
            contentText = "內容內容內容內容內容內容內容內容內容",
            messageType = ColaAlertDialogMessageType.SHORT,
            hasSecondaryAction = true,
        ),
        ColaAlertDialogPreviewData(
            title = "標題標題",
            subtitle = null,
            contentText = "內容內容內容內容內容內容內容內容內容",
            messageType = ColaAlertDialogMessageType.SHORT,
            hasSecondaryAction = false,
        ),
        ColaAlertDialogPreviewData(
            title = null,
            subtitle = null,
            contentText = "內容內容內容內容內容內容內容內容內容",
            messageType = ColaAlertDialogMessageType.SHORT,
            hasSecondaryAction = false,
        ),
        ColaAlertDialogPreviewData(
            title = "標題標題",
            subtitle = "副標副標副標副標",
            contentText = "內容內容內容內容內容內容內容內容內容",
            messageType = ColaAlertDialogMessageType.SHORT,
            hasSecondaryAction = true,
            hasButtonDescription = true,
        ),
    )
}
