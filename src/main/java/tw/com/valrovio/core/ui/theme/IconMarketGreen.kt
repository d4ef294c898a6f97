/*
 * Holds only two Color shades, dark and base, with no mid or subtle.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconMarketGreen(
    val dark: Color,
    val base: Color,
)
