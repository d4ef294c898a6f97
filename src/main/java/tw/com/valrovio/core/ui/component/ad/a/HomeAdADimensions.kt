/*
 * Fixed dp sizes for the home ad card, its image and its placeholder logo.
 */
package tw.com.valrovio.core.ui.component.ad.a

import androidx.compose.ui.unit.dp

internal object HomeAdADimensions {
    val cardWidth = 280.dp
    val imageHeight = 99.dp
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
