/*
 * Fixed dp sizes for the AdB card width, its image height and the placeholder logo.
 */
package tw.com.valrovio.core.ui.component.ad.b

import androidx.compose.ui.unit.dp

internal object AdBDimensions {
    val cardWidth = 240.dp
    val imageHeight = 160.dp
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
