/*
 * Holds the picked flight items and the trip-type string the selected-flight view switches on.
 */
package tw.com.valrovio.ui.mp.list

data class MpFlightListSelectedFlight(
    val selectedFlightItemList: List<MpFlightListSelectedFlightItem>,
    val type: String,
)
