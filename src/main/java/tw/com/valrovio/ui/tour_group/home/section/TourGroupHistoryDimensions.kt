/*
 * Supplies one fixed card width, 116 dp, as a shared Dp constant.
 */
package tw.com.valrovio.ui.tour_group.home.section

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TourGroupHistoryDimensions {
    val cardWidth: Dp = 116.dp
}
