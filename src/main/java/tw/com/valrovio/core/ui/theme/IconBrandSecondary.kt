/*
 * Bundles four Color shades, with the same field names as IconBrandPrimary but as a separate type.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconBrandSecondary(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
)
