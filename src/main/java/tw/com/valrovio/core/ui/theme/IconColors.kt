/*
 * Gathers the seven palette groups into one immutable value that compares field by field across
 * all seven.
 */
package tw.com.valrovio.core.ui.theme

data class IconColors(
    val brandPrimary: IconBrandPrimary,
    val brandSecondary: IconBrandSecondary,
    val marketOrange: IconMarketOrange,
    val marketGreen: IconMarketGreen,
    val marketYellow: IconMarketYellow,
    val neutral: IconNeutral,
    val state: IconState,
)
