/*
 * Holds a single constant: a passenger limit of nine.
 */
package tw.com.valrovio.ui.mp.home.search

object MpHomeSearchPassengerBottomSheetDimensions {
    const val PASSENGER_LIMIT = 9
}
