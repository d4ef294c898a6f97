/*
 * Lists the flight-list sort options, each tied to the string resource used as its label.
 * MpFlightListSortManager.getSortList decides which options are offered and in what order,
 * independent of the declaration order here.
 */
package tw.com.valrovio.ui.mp.list

import tw.com.valrovio.R

enum class MpFlightSortType(val resourceId: Int) {

    PRICE_LOW_TO_HIGH(R.string.ticket_price_low_to_high),
    FLIGHT_HOUR_SHORT_TO_LONG(R.string.flight_hour_short_to_long),
    DEPARTURE_TIME_EARLY_TO_LATE(R.string.departure_time_early_to_late),
    DEPARTURE_TIME_LATE_TO_EARLY(R.string.departure_time_late_to_early),
    DIRECT_FLIGHT_PREFERRED(R.string.direct_flight_preferred),
}
