/*
 * Supplies one shared composable lambda that draws the placeholder logo using the sizes from
 * AdLinkDimensions.
 */
package tw.com.valrovio.core.ui.component.ad.link

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

object `ComposableSingletons` {
    /**
     * Every read returns the same lambda instance, created once when the object is first accessed.
     */
    val lambda: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            AdLinkDimensions.placeholderLogoWidth,
            AdLinkDimensions.placeholderLogoHeight,
        )
    }
}
