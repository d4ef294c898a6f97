/*
 * Logo placeholder size for the home carousel: 47 by 35 dp.
 */
package tw.com.valrovio.core.ui.component.ad.carousel

import androidx.compose.ui.unit.dp

internal object HomeCarouselDimensions {

    val placeholderLogoWidth = 47.dp
    val placeholderLogoHeight = 35.dp
}
