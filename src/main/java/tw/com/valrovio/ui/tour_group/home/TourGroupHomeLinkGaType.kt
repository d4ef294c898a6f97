/*
 * Names the two link kinds on the tour group home page.
 */
package tw.com.valrovio.ui.tour_group.home

enum class TourGroupHomeLinkGaType {
    T_BANNER,
    AD
}
