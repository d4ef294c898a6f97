package tw.com.valrovio.ui.mp.list

import androidx.annotation.StringRes
import tw.com.valrovio.R

/**
 * The chip groups of the flight-results filter in the order the results build them ([index] is
 * the group's position) with each group's title; the airport titles take the journey type.
 */
enum class MpFlightFilterType(val index: Int, @StringRes val resId: Int) {
    COMMON_CONDITION(0, R.string.common_condition),
    AIRLINE(1, R.string.airline),
    DEPARTURE_AIRPORT(2, R.string.departure_add_place),
    ARRIVAL_AIRPORT(3, R.string.arrive),
}
