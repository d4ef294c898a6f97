/*
 * Has the same five Color fields as SurfaceBrandPrimary, but it is a separate type, so neither can
 * stand in for the other.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceMarketOrange(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
)
