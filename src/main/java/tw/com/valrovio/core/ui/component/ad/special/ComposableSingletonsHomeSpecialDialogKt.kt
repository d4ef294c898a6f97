/*
 * Holds one composable lambda, created once with this object and reused, that draws the logo
 * placeholder at the special dialog's placeholder size.
 */
package tw.com.valrovio.core.ui.component.ad.special

import androidx.compose.runtime.Composable
import tw.com.valrovio.core.ui.component.image.placeholder.ColaLogoPlaceholder

object `ComposableSingletons$HomeSpecialDialogKt` {
    // Cola logo placeholder sized for the special dialog.
    internal val `lambda$746565266`: @Composable () -> Unit = {
        ColaLogoPlaceholder(
            HomeSpecialDialogDimensions.placeholderLogoWidth,
            HomeSpecialDialogDimensions.placeholderLogoHeight,
        )
    }
}
