@file:JvmName("AppTypographyKt")

package tw.com.valrovio.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import tw.com.valrovio.core.ui.R

/**
 * Only Normal, Medium and Bold have font files. Styles below request no other weight.
 */
private val NotoSansTCFontFamily = FontFamily(
    Font(R.font.notosanstc_regular, weight = FontWeight.Normal),
    Font(R.font.notosanstc_medium, weight = FontWeight.Medium),
    Font(R.font.notosanstc_bold, weight = FontWeight.Bold),
)

/**
 * Every style shares this family and line height; only size and weight vary. Line height is
 * relative to font size, so a 14sp style gets 19.6sp lines and a 24sp style gets 33.6sp.
 */
private fun textStyle(size: Int, weight: FontWeight) = TextStyle(
    fontSize = size.sp,
    fontWeight = weight,
    fontFamily = NotoSansTCFontFamily,
    lineHeight = 1.4.em,
)

/**
 * Each entry is its own TextStyle, even where size and weight coincide. body14, body14a and
 * subBody14 are all 14sp Normal and compare equal as data, yet can be edited independently.
 */
val DefaultAppTypography = AppTypography(
    display24b = textStyle(24, FontWeight.Bold),
    display24da = textStyle(22, FontWeight.Bold),
    headline22 = textStyle(16, FontWeight.Medium),
    headline20da = textStyle(20, FontWeight.Medium),
    headline18b = textStyle(18, FontWeight.Medium),
    headline16b = textStyle(16, FontWeight.Medium),
    headline18da = textStyle(18, FontWeight.Medium),
    headline16da = textStyle(16, FontWeight.Medium),
    body14 = textStyle(14, FontWeight.Normal),
    body14b = textStyle(14, FontWeight.Medium),
    tip13 = textStyle(13, FontWeight.Normal),
    tip13b = textStyle(13, FontWeight.Medium),
    tip13da = textStyle(13, FontWeight.Bold),
    tip12 = textStyle(12, FontWeight.Normal),
    tip12b = textStyle(12, FontWeight.Medium),
    tip12da = textStyle(12, FontWeight.Bold),
    tip10 = textStyle(10, FontWeight.Normal),
    subHeadline18 = textStyle(18, FontWeight.Normal),
    subHeadline16 = textStyle(16, FontWeight.Normal),
    subBody14 = textStyle(14, FontWeight.Normal),
    subTip13 = textStyle(13, FontWeight.Normal),
    subTip13b = textStyle(13, FontWeight.Medium),
    subBody12 = textStyle(12, FontWeight.Normal),
    subBody10 = textStyle(10, FontWeight.Normal),
    subBody10b = textStyle(10, FontWeight.Medium),
    body16 = textStyle(16, FontWeight.Normal),
    body14a = textStyle(14, FontWeight.Normal),
    body14ab = textStyle(14, FontWeight.Medium),
    body12 = textStyle(12, FontWeight.Normal),
    body12b = textStyle(12, FontWeight.Medium),
    sale22 = textStyle(22, FontWeight.Normal),
    sale22b = textStyle(22, FontWeight.Medium),
    sale20d = textStyle(20, FontWeight.Normal),
    sale20da = textStyle(20, FontWeight.Bold),
    sale18b = textStyle(18, FontWeight.Medium),
    sale18da = textStyle(18, FontWeight.Bold),
    sale16b = textStyle(16, FontWeight.Medium),
    sale16da = textStyle(16, FontWeight.Bold),
    sale14d = textStyle(14, FontWeight.Normal),
    sale14b = textStyle(14, FontWeight.Medium),
    sale14da = textStyle(14, FontWeight.Bold),
    sale12d = textStyle(12, FontWeight.Normal),
    sale12b = textStyle(12, FontWeight.Medium),
    subSale10 = textStyle(10, FontWeight.Normal),
    subSale10b = textStyle(10, FontWeight.Medium),
)

/**
 * Static, like the colour local, because the typography set is fixed once provided.
 */
val LocalAppTypography = staticCompositionLocalOf { DefaultAppTypography }
