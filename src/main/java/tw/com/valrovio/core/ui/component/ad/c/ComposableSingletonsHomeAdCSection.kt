/*
 * Holds one composable lambda, built once with the object, that draws the logo placeholder at the
 * width and height from AdCDimensions.
 */
package tw.com.valrovio.core.ui.component.ad.c

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

internal object ComposableSingletonsHomeAdCSection {

    internal val placeholderLogo: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            AdCDimensions.placeholderLogoWidth,
            AdCDimensions.placeholderLogoHeight,
        )
    }
}
