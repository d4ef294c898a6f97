/*
 * Holds three Compose Color values in an immutable data class that is compared and copied by
 * value.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class IconState(
    val error: Color,
    val success: Color,
    val disabled: Color,
)
