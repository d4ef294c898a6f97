/*
 * Bundles five color role groups into one value, and data-class equality compares every group.
 */
package tw.com.valrovio.core.ui.theme

data class AppColorScheme(
    val surface: SurfaceColors,
    val text: TextColors,
    val border: BorderColors,
    val icon: IconColors,
    val background: BackgroundColors
)
