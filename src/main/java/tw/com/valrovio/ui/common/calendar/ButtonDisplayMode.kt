/*
 * Declares seven display modes as a plain enum with no fields, constructors or behavior of its
 * own.
 */
package tw.com.valrovio.ui.common.calendar

enum class ButtonDisplayMode {
    TICKET,
    HOTEL,
    MP,
    HSR,
    TOUR_GROUP,
    COLA_COIN,
    TRIP_DOMESTIC
}
