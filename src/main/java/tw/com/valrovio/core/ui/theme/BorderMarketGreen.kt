package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BorderMarketGreen
 * 市場色 border — green market scale。
 */
data class BorderMarketGreen(
    val base: Color,
    val mid: Color,
)
