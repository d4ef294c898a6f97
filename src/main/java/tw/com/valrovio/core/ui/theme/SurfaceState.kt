/*
 * Groups three Compose colors named for the error, success and disabled states.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

data class SurfaceState(
    val error: Color,
    val success: Color,
    val disabled: Color
)
