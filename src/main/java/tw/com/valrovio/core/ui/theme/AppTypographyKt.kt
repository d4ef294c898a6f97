/*
 * Defines the app's text styles and publishes them through LocalAppTypography, the same way the
 * color scheme is published. NotoSansTCFontFamily binds three bundled font resources to Normal,
 * Medium and Bold. textStyle puts that family and a 1.4em line height on every style, so only size
 * and weight vary from entry to entry. DefaultAppTypography calls textStyle once per field, and
 * AppTheme.typography reads the result from the nearest provider or from the local's default. The
 * JvmName annotation fixes the Java-facing class name for these top-level declarations as
 * AppTypographyKt.
 */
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
 * Every weight passed to textStyle in this file is Normal, Medium or Bold, so each style maps onto
 * one of these three files. Giving another weight its own file needs a fourth Font entry here.
 */
private val NotoSansTCFontFamily = FontFamily(
    Font(R.font.notosanstc_regular, weight = FontWeight.Normal),
    Font(R.font.notosanstc_medium, weight = FontWeight.Medium),
    Font(R.font.notosanstc_bold, weight = FontWeight.Bold),
)

/**
 * A line height in em scales with each style's own size: 14sp gets 19.6sp lines and 24sp gets
 * 33.6sp. size is an Int, so sizes such as 13.5sp cannot be made through this helper.
 */
private fun textStyle(size: Int, weight: FontWeight) = TextStyle(
    fontSize = size.sp,
    fontWeight = weight,
    fontFamily = NotoSansTCFontFamily,
    lineHeight = 1.4.em,
)

/**
 * Each entry is its own TextStyle, even where size and weight coincide. title03Regular,
 * label02Regular and body03Regular are all 14sp Normal and compare equal as data, yet can be
 * edited independently.
 */
val DefaultAppTypography = AppTypography(
    display01Semibold = textStyle(24, FontWeight.Bold),
    display02Semibold = textStyle(22, FontWeight.Bold),
    display03Medium = textStyle(16, FontWeight.Medium),
    headline01Medium = textStyle(20, FontWeight.Medium),
    headline02Medium = textStyle(18, FontWeight.Medium),
    headline03Medium = textStyle(16, FontWeight.Medium),
    title01Medium = textStyle(18, FontWeight.Medium),
    title02Medium = textStyle(16, FontWeight.Medium),
    title03Regular = textStyle(14, FontWeight.Normal),
    title03Medium = textStyle(14, FontWeight.Medium),
    title04Regular = textStyle(13, FontWeight.Normal),
    title04Medium = textStyle(13, FontWeight.Medium),
    title04Semibold = textStyle(13, FontWeight.Bold),
    title05Regular = textStyle(12, FontWeight.Normal),
    title05Medium = textStyle(12, FontWeight.Medium),
    title05Semibold = textStyle(12, FontWeight.Bold),
    title06Regular = textStyle(10, FontWeight.Normal),
    body01Regular = textStyle(18, FontWeight.Normal),
    body02Regular = textStyle(16, FontWeight.Normal),
    body03Regular = textStyle(14, FontWeight.Normal),
    body04Regular = textStyle(13, FontWeight.Normal),
    body04Medium = textStyle(13, FontWeight.Medium),
    body05Regular = textStyle(12, FontWeight.Normal),
    body06Regular = textStyle(10, FontWeight.Normal),
    body06Medium = textStyle(10, FontWeight.Medium),
    label01Regular = textStyle(16, FontWeight.Normal),
    label02Regular = textStyle(14, FontWeight.Normal),
    label02Medium = textStyle(14, FontWeight.Medium),
    label03Regular = textStyle(12, FontWeight.Normal),
    label03Medium = textStyle(12, FontWeight.Medium),
    number01Regular = textStyle(22, FontWeight.Normal),
    number01Medium = textStyle(22, FontWeight.Medium),
    number02Regular = textStyle(20, FontWeight.Normal),
    number02Semibold = textStyle(20, FontWeight.Bold),
    number03Medium = textStyle(18, FontWeight.Medium),
    number03Semibold = textStyle(18, FontWeight.Bold),
    number04Medium = textStyle(16, FontWeight.Medium),
    number04Semibold = textStyle(16, FontWeight.Bold),
    number05Regular = textStyle(14, FontWeight.Normal),
    number05Medium = textStyle(14, FontWeight.Medium),
    number05Semibold = textStyle(14, FontWeight.Bold),
    number06Regular = textStyle(12, FontWeight.Normal),
    number06Medium = textStyle(12, FontWeight.Medium),
    number07Regular = textStyle(10, FontWeight.Normal),
    number07Medium = textStyle(10, FontWeight.Medium),
)

/**
 * Swapping typography through this static local recomposes the whole provided subtree, and reads
 * with no provider get DefaultAppTypography.
 */
val LocalAppTypography = staticCompositionLocalOf { DefaultAppTypography }
