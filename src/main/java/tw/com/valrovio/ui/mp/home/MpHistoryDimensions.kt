/*
 * Provides one fixed 116 dp width, visible only inside this module.
 */
package tw.com.valrovio.ui.mp.home

import androidx.compose.ui.unit.dp

internal object MpHistoryDimensions {
    val cardWidth = 116.dp
}
