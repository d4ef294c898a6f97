package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * BorderBrandPrimary
 * 品牌主色 border 色階。
 */
data class BorderBrandPrimary(
    val dark: Color,
    val base: Color,
    val mid: Color,
    val subtle: Color,
    val exSubtle: Color,
)
