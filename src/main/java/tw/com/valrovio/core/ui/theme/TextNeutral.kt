/*
 * Holds six neutral text Colors: three body shades, subtitle, caption and white.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextNeutral(
    val bodyBase: Color,
    val bodyMid: Color,
    val bodyLight: Color,
    val subtitle: Color,
    val caption: Color,
    val white: Color,
)
