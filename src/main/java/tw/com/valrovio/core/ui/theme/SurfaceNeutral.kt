/*
 * Groups six Compose colors for neutral surfaces, from dark through white, into one data class.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceNeutral(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
    val white: Color
)
