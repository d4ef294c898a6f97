/*
 * Enumerates the two location fields a search edits: departure and destination.
 */
package tw.com.valrovio.ui.tour_group.search

enum class EditingLocationField {
    DEPARTURE, DESTINATION
}
