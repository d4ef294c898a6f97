/*
 * Has the same fields as SurfaceBrandPrimary except dark, so it holds four immutable Color values.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceBrandSecondary(
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
)
