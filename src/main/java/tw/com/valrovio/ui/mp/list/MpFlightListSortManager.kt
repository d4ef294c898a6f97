/*
 * Tracks the current sort choice, which defaults to lowest price, and builds the list of sort
 * options offered to the user.
 */
package tw.com.valrovio.ui.mp.list

class MpFlightListSortManager {
    var selectedSortType: MpFlightSortType = MpFlightSortType.PRICE_LOW_TO_HIGH

    fun getSortList(isContainDirectFlightSort: Boolean): List<MpFlightSortType> {
        val list = mutableListOf(
            MpFlightSortType.PRICE_LOW_TO_HIGH,
            MpFlightSortType.FLIGHT_HOUR_SHORT_TO_LONG,
            MpFlightSortType.DEPARTURE_TIME_EARLY_TO_LATE,
            MpFlightSortType.DEPARTURE_TIME_LATE_TO_EARLY,
        )

        if (isContainDirectFlightSort) {
            // Inserted at index 1 so it appears right after price, giving five options instead of
            // four.
            list.add(1, MpFlightSortType.DIRECT_FLIGHT_PREFERRED)
        }
        return list
    }
}
