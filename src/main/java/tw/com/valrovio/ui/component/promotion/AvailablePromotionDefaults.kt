/*
 * Fixed layout sizes in dp for the promotion sheet, plus one height ratio.
 */
package tw.com.valrovio.ui.component.promotion

import androidx.compose.ui.unit.dp

internal object AvailablePromotionDefaults {
    val emptySheetHeight = 300.dp
    val contentMinHeight = 216.dp
    /**
     * A unitless fraction, unlike the dp values; applied to an 800dp height it gives 600dp.
     */
    const val DATA_SHEET_MAX_HEIGHT_RATIO = 0.75f
    val titleBarHeight = 44.dp
    val loadingVerticalPadding = 32.dp
    val emptyIconSize = 100.dp
    val cardCornerRadius = 4.dp
    val cardBorderWidth = 1.dp
    val rightSectionWidth = 86.dp
    val receiveButtonCornerRadius = 20.dp
    val tagCornerRadius = 10.dp
    val closeButtonHeight = 40.dp
}
