package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BorderBrandSecondary
 * 品牌次色 border 色階。
 */
data class BorderBrandSecondary(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
)
