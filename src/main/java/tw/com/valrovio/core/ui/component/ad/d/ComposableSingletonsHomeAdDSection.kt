/*
 * Holds one composable lambda, built once with the object, that draws the logo placeholder at the
 * width and height from AdDDimensions.
 */
package tw.com.valrovio.core.ui.component.ad.d

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

internal object ComposableSingletonsHomeAdDSection {

    internal val placeholderLogo: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            AdDDimensions.placeholderLogoWidth,
            AdDDimensions.placeholderLogoHeight,
        )
    }
}
