/*
 * Holds two Color shades, dark and base, shaped like IconMarketGreen but a separate type.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconMarketYellow(
    val dark: Color,
    val base: Color,
)
