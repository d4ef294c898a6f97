/*
 * Bundles four Compose Color shades into one immutable data-class value.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconBrandPrimary(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
)
