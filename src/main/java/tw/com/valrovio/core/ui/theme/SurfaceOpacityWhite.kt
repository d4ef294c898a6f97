/*
 * Wraps a single Compose color, base, as the only entry of the white opacity set.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceOpacityWhite(
    val base: Color
)
