/*
 * Holds a single shared composable lambda that draws ColaLogoPlaceholder at the placeholder logo
 * width and height from AdLongsDimensions.
 */
package tw.com.valrovio.core.ui.component.ad.longs

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

internal object ComposableSingletonsHomeAdLongsSectionKt {
    internal val `lambda$491695877`: @Composable () -> Unit =
        {
            ColaLogoPlaceholder(
                width = AdLongsDimensions.placeholderLogoWidth,
                height = AdLongsDimensions.placeholderLogoHeight,
            )
        }
}
