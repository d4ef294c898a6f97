/*
 * Keeps a single composable lambda, created once when the object loads, that draws the logo
 * placeholder at the carousel's logo width and height.
 */
package tw.com.valrovio.core.ui.component.ad.carousel

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

internal object ComposableSingletonsHomeCarousel {

    internal val placeholderLogo: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            HomeCarouselDimensions.placeholderLogoWidth,
            HomeCarouselDimensions.placeholderLogoHeight,
        )
    }
}
