/*
 * Names the two visual roles a notice dialog button can take.
 */
package tw.com.valrovio.core.ui.component.dialog

internal enum class ColaNoticeDialogButtonStyle {
    Primary,
    Secondary,
}
