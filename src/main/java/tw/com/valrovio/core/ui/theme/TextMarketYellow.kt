/*
 * Holds a single Compose Color, dark, for yellow market text.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextMarketYellow(
    val dark: Color,
)
