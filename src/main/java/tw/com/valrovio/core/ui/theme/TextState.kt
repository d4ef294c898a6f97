/*
 * Holds five text Colors for states: error, success and three disabled variants.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class TextState(
    val error: Color,
    val success: Color,
    val disabled: Color,
    val disabledLight: Color,
    val disabledWhite: Color,
)
