/*
 * Holds one composable lambda, created once with this object and reused, that draws the logo
 * placeholder at the shorts row's placeholder size.
 */
package tw.com.valrovio.core.ui.component.ad.shorts

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

object `ComposableSingletons$HomeAdShortsRowKt` {
    // Cola logo placeholder sized for the shorts row.
    internal val `lambda$-1135932387`: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            HomeAdShortsDimensions.placeholderLogoWidth,
            HomeAdShortsDimensions.placeholderLogoHeight,
        )
    }
}
