/*
 * Groups seven text color families into one immutable value, each family holding its own shade
 * fields.
 */
package tw.com.valrovio.core.ui.theme

data class TextColors(
    val brandPrimary: TextBrandPrimary,
    val brandSecondary: TextBrandSecondary,
    val marketOrange: TextMarketOrange,
    val marketGreen: TextMarketGreen,
    val marketYellow: TextMarketYellow,
    val neutral: TextNeutral,
    val state: TextState,
)
