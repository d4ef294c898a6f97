/*
 * Enumerates the two tour kinds: ordinary tours and cruise ships.
 */
package tw.com.valrovio.ui.tour_group.order.step1

enum class TourType {
    NORMAL, CRUISE_SHIP
}
