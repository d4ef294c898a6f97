/*
 * Holds fixed dp sizes: a square 30 dp icon and a wider 47 by 35 dp placeholder logo.
 */
package tw.com.valrovio.core.ui.component.ad.link

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object AdLinkDimensions {
    val iconWidth: Dp = 30.dp
    val iconHeight: Dp = 30.dp
    val placeholderLogoWidth: Dp = 47.dp
    val placeholderLogoHeight: Dp = 35.dp
}
