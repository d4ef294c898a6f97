/*
 * Holds four Compose colors, dark through subtle, that make up the gray opacity set.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceOpacityGray(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color
)
