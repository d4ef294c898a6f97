/*
 * Bundles four Color shades, using the same dark, base, mid and subtle fields as the brand groups.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconMarketOrange(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
)
