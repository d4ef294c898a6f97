/*
 * Fixed card, image and logo placeholder sizes for the C ad, in dp.
 */
package tw.com.valrovio.core.ui.component.ad.c

import androidx.compose.ui.unit.dp

internal object AdCDimensions {

    val cardWidth = 240.dp
    val cardHeight = 258.dp
    val imageHeight = 160.dp
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
