/*
 * Holds two Compose Color shades, dark and base, for green market text.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextMarketGreen(
    val dark: Color,
    val base: Color,
)
