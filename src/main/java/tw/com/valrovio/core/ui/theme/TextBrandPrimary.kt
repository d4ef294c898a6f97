/*
 * Holds four Compose colors, dark through subtle, for primary brand text.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextBrandPrimary (
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
)
