/*
 * Two search modes, domestic and foreign, with no data of their own.
 */
package tw.com.valrovio.ui.tour_group.home

enum class TourSearchMode {
    Domestic, Foreign
}
