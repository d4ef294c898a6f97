/*
 * Has the same four-color shape as the primary brand text set, applied to secondary text.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextBrandSecondary(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color
)
