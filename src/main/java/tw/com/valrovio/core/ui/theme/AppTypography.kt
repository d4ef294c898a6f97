/*
 * Bundles a fixed set of Compose TextStyle values, one per named step of a type scale, into one
 * immutable value. The code only holds these styles; other code builds and reads them.
 */
package tw.com.valrovio.core.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * No property has a default, so every constructor call must pass all styles, and adding a property
 * breaks each existing call until it supplies the new one. As a data class it gets structural
 * equality and copy(), so a caller can replace single styles and keep the rest.
 */
data class AppTypography(
    val display01Semibold: TextStyle,
    val display02Semibold: TextStyle,
    val display03Medium: TextStyle,
    val headline01Medium: TextStyle,
    val headline02Medium: TextStyle,
    val headline03Medium: TextStyle,
    val title01Medium: TextStyle,
    val title02Medium: TextStyle,

    val title03Regular: TextStyle,
    val title03Medium: TextStyle,
    val title04Regular: TextStyle,
    val title04Medium: TextStyle,
    val title04Semibold: TextStyle,
    val title05Regular: TextStyle,
    val title05Medium: TextStyle,
    val title05Semibold: TextStyle,
    val title06Regular: TextStyle,

    val body01Regular: TextStyle,
    val body02Regular: TextStyle,
    val body03Regular: TextStyle,
    val body04Regular: TextStyle,
    val body04Medium: TextStyle,
    val body05Regular: TextStyle,
    val body06Regular: TextStyle,
    val body06Medium: TextStyle,
    val label01Regular: TextStyle,
    val label02Regular: TextStyle,
    val label02Medium: TextStyle,
    val label03Regular: TextStyle,
    val label03Medium: TextStyle,

    val number01Regular: TextStyle,
    val number01Medium: TextStyle,
    val number02Regular: TextStyle,
    val number02Semibold: TextStyle,
    val number03Medium: TextStyle,
    val number03Semibold: TextStyle,
    val number04Medium: TextStyle,
    val number04Semibold: TextStyle,
    val number05Regular: TextStyle,
    val number05Medium: TextStyle,
    val number05Semibold: TextStyle,
    val number06Regular: TextStyle,
    val number06Medium: TextStyle,
    val number07Regular: TextStyle,
    val number07Medium: TextStyle
)
