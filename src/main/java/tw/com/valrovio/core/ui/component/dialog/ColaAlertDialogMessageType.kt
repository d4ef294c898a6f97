/*
 * Distinguishes short alert dialog message content from long.
 */
package tw.com.valrovio.core.ui.component.dialog

enum class ColaAlertDialogMessageType {
    SHORT,
    LONG,
}
