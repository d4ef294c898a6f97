/*
 * Holds the fixed 109 dp height used for product item layouts.
 */
package tw.com.valrovio.ui.home.video.longs

import androidx.compose.ui.unit.dp

object ColaLongsProductSectionDimensions {
    val productItemHeight = 109.dp
}
