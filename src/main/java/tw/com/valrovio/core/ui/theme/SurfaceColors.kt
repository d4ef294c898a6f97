/*
 * Groups eight nested color sets into one immutable value; copy() can replace a single group and
 * keep the other seven references unchanged.
 */
package tw.com.valrovio.core.ui.theme

data class SurfaceColors(
    val brandPrimary: SurfaceBrandPrimary,
    val brandSecondary: SurfaceBrandSecondary,
    val marketOrange: SurfaceMarketOrange,
    val marketGreen: SurfaceMarketGreen,
    val marketYellow: SurfaceMarketYellow,
    val neutral: SurfaceNeutral,
    val opacity: SurfaceOpacity,
    val state: SurfaceState,
)
