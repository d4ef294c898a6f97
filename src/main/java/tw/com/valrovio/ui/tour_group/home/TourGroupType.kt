/*
 * Two tour-group kinds, each with a display label and a search value.
 */
package tw.com.valrovio.ui.tour_group.home

enum class TourGroupType(val text: String, val searchValue: String) {
    FOREIGN("國外", "Foreign"),
    DOMESTIC("國內", "Domestic"),
}
