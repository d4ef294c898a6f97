/*
 * Page background choices, one Color each, set to Purple100, Gray100 and White by default.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class BackgroundPage(
    val purple: Color,
    val gray: Color,
    val white: Color,
)
