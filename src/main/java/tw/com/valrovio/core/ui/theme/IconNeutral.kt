/*
 * Bundles six Color shades, adding exSubtle and white to the four used by other groups.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconNeutral(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
    val white: Color,
)
