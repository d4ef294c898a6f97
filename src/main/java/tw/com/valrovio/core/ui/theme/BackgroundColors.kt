/*
 * Background role of the color scheme, with page colors as its only group.
 */
package tw.com.valrovio.core.ui.theme

data class BackgroundColors(
    val page: BackgroundPage,
)
