/*
 * Fixed dp sizes for shorts row images and their smaller placeholder logo.
 */
package tw.com.valrovio.core.ui.component.ad.shorts

import androidx.compose.ui.unit.dp

internal object HomeAdShortsDimensions {
    val imageWidth = 66.dp
    val imageHeight = 120.dp
    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
