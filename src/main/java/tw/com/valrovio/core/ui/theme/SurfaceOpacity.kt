/*
 * Nests the gray and white opacity color sets into one combined value.
 */
package tw.com.valrovio.core.ui.theme

data class SurfaceOpacity(
    val gray: SurfaceOpacityGray,
    val white: SurfaceOpacityWhite
)
