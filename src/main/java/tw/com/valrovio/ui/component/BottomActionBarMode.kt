/*
 * Chooses the bottom action bar layout: Single has one main button and Dual has a secondary plus
 * primary pair. Buttons default to enabled with no-op click callbacks.
 */
package tw.com.valrovio.ui.component

sealed interface BottomActionBarMode {
    /** 單一主要按鈕樣式 */
    data class Single(
        val text: String,
        val type: SingleModeType,
        val enabled: Boolean = true,
        val onClick: () -> Unit = {},
    ) : BottomActionBarMode

    /** 雙按鈕：次要與主要按鈕 */
    data class Dual(
        val secondaryText: String,
        val primaryText: String,
        val isSecondaryEnabled: Boolean = true,
        val isPrimaryEnabled: Boolean = true,
        val onSecondaryClick: () -> Unit = {},
        val onPrimaryClick: () -> Unit = {},
    ) : BottomActionBarMode
}
