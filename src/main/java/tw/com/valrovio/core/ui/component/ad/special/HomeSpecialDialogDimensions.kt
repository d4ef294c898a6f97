/*
 * Fixed dp size for the logo placeholder in the special dialog.
 */
package tw.com.valrovio.core.ui.component.ad.special

import androidx.compose.ui.unit.dp

internal object HomeSpecialDialogDimensions {
    val placeholderLogoWidth = 110.dp
    val placeholderLogoHeight = 82.dp
}
