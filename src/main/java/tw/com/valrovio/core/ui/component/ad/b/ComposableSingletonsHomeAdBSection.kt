/*
 * Keeps a single shared composable lambda that draws the placeholder logo at the logo width and
 * height from AdBDimensions.
 */
package tw.com.valrovio.core.ui.component.ad.b

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

internal object ComposableSingletonsHomeAdBSection {
    /**
     * Because this is a val on an object, it is created once and every caller gets the same lambda
     * instance.
     */
    val placeholderLogo: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            AdBDimensions.placeholderLogoWidth,
            AdBDimensions.placeholderLogoHeight
        )
    }
}
