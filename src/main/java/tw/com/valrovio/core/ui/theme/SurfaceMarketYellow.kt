/*
 * Holds only a mid Color; this group has no other fields.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceMarketYellow(
    val mid: Color,
)
