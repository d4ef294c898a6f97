/*
 * Selects the header layout, and only Large headers carry a collapsible option.
 */
package tw.com.valrovio.ui.trip.domestic.order.common

sealed class TripDomesticOrderSectionLayoutHeaderType {
    object Small : TripDomesticOrderSectionLayoutHeaderType()
    data class Large(val canCollapse: Boolean) : TripDomesticOrderSectionLayoutHeaderType()
}
