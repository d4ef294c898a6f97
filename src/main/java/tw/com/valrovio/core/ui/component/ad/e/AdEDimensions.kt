/*
 * Sizes for the E ad: a 60 dp square image and 47x35 dp logo.
 */
package tw.com.valrovio.core.ui.component.ad.e

import androidx.compose.ui.unit.dp

internal object AdEDimensions {

    val imageWidth = 60.dp
    val imageHeight = 60.dp
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
