/*
 * Bundles one alert dialog preview case; the subtitle defaults to null and button descriptions to
 * off, so a case sets only what it varies.
 */
package tw.com.valrovio.core.ui.component.dialog

internal data class ColaAlertDialogPreviewData(
    val title: String?,
    val subtitle: String? = null,
    val contentText: String,
    val messageType: ColaAlertDialogMessageType,
    val hasSecondaryAction: Boolean,
    val hasButtonDescription: Boolean = false,
)
