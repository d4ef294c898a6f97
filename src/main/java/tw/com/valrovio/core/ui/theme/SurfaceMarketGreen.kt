/*
 * Wraps a single Color in a data class for value equality and copy().
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceMarketGreen(
    val subtle: Color,
)
