/*
 * Card width, image height and logo placeholder size for the D ad.
 */
package tw.com.valrovio.core.ui.component.ad.d

import androidx.compose.ui.unit.dp

internal object AdDDimensions {

    val cardWidth = 150.dp
    val imageHeight = 100.dp
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
