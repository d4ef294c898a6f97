/*
 * Bundles five Compose Color values into one immutable data class with value equality.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceBrandPrimary(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
)
