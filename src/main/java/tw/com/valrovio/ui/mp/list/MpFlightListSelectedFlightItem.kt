/*
 * Pairs a chosen flight item with its position, which the view uses for row labels.
 */
package tw.com.valrovio.ui.mp.list

data class MpFlightListSelectedFlightItem(
    val item: MpFlightItem,
    val index: Int,
)
