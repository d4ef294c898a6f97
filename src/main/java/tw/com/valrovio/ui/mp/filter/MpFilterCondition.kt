package tw.com.valrovio.ui.mp.filter

/**
 * What the flight-results filter has selected: the common-condition chips (direct flight,
 * excluding low-cost airlines...), the departure and arrival time ranges of the outbound and
 * return trips (0 to 24 is no limit), the airlines and airports chosen, and whether the
 * return-trip ranges apply ([isAdvanceModeEnable]).
 */
data class MpFilterCondition(
    val commonCondition: List<String>,
    val departureStartRange: MpFilterTime,
    val departureArriveRange: MpFilterTime,
    val returnTripStartRange: MpFilterTime,
    val returnTripArriveRange: MpFilterTime,
    val airline: List<String>,
    val departureAirportList: List<String>,
    val arrivalAirportList: List<String>,
    val isExcludeLcc: Boolean,
    val isAdvanceModeEnable: Boolean,
)
