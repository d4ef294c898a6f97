package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BorderNeutral
 * 中性 border 色階：dark/base/mid、subtle/exSubtle、white。
 * 子群組各自獨立維度，無共用繼承。
 */
data class BorderNeutral(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
    val white: Color,
)
