/*
 * Chooses ColaDialog styling: ALERT caps content height, NORMAL uses the wider padding.
 */
package tw.com.valrovio.ui.common

enum class ColaDialogMode {
    NORMAL,
    ALERT
}
