/*
 * Defines two constants, T_BANNER and AD, that tell the link kinds apart.
 */
package tw.com.valrovio.ui.trip.domestic.home

enum class TripDomesticHomeLinkGaType {
    T_BANNER,
    AD
}
