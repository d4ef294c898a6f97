/*
 * Holds five Compose Color shades of orange market text, from dark through exSubtle.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextMarketOrange(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
)
