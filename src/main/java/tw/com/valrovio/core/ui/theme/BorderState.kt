package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BorderState
 * border 狀態色：error / success / disabled。
 */
data class BorderState(
    val error: Color,
    val success: Color,
    val disabled: Color,
)
