/*
 * Holds one shared Compose dimension, a 116 dp image width.
 */
package tw.com.valrovio.ui.home.video.shorts

import androidx.compose.ui.unit.dp

object ColaShortsProductBottomSheetDimensions {
    val IMAGE_WIDTH = 116.dp
}
