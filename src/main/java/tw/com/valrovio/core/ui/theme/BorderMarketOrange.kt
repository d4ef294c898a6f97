package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BorderMarketOrange
 * 市場色 border — orange market scale。
 */
data class BorderMarketOrange(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
)
