/*
 * Holds one composable lambda, built once with the object, that draws the logo placeholder at the
 * width and height from AdEDimensions.
 */
package tw.com.valrovio.core.ui.component.ad.e

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

internal object ComposableSingletonsHomeAdESection {

    internal val placeholderLogo: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            AdEDimensions.placeholderLogoWidth,
            AdEDimensions.placeholderLogoHeight,
        )
    }
}
