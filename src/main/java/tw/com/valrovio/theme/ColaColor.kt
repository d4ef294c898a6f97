/*
 * Fixed Compose colors for the app, held as ARGB constants on one object and grouped by hue. The
 * Purple, Orange and Gray groups each come in several shades.
 */
package tw.com.valrovio.theme

import androidx.compose.ui.graphics.Color

object ColaColor {
    // Purple - 紫色
    val Purple500 = Color(0xFF84329B)
    val Purple400 = Color(0xFF9A56D3)
    val Purple300 = Color(0xFFC1A9FF)
    val Purple200 = Color(0xFFEBE3FF)

    // Blue - 藍色
    val Blue500 = Color(0xFF00A3E0)

    // Orange - 橘色
    val Orange500 = Color(0xFFFC4C02)
    val Orange400 = Color(0xFFFF6F00)
    val Orange200 = Color(0xFFFFECDE)

    // Green - 綠色
    val Green500 = Color(0xFF19BF62)

    // Red - 紅色
    val Red500 = Color(0xFFD6001C)

    // Gray - 灰色，數字越大代表越深
    val Gray800 = Color(0xFF333333)
    val Gray700 = Color(0xFF6E6E6E)
    val Gray600 = Color(0xFFB4B4B4)
    val Gray500 = Color(0xFFD6D6D6)
    val Gray400 = Color(0xFFE6E6E6)
    val Gray300 = Color(0xFFF2F2F2)
    val Gray100 = Color(0xFFF8F8FA)

    // Black - 黑色，數字越大代表 opacity 越高
    val Black500 = Color(0xFF000000)
    /**
     * The top byte is the alpha, so the suffix is a rough opacity percentage. For example, 0x1A is
     * 26 of 255, which is about 10 percent, and 0x66 is 102 of 255, or 40 percent.
     */
    val Black500Alpha6 = Color(0x10000000)
    val Black500Alpha10 = Color(0x1A000000)
    val Black500Alpha40 = Color(0x66000000)

    // White - 白色
    val White500 = Color(0xFFFFFFFF)

    // Transparent - 透明色
    val Transparent = Color(0x00000000)
}
