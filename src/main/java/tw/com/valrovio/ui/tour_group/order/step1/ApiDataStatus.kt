/*
 * Holds two mutable flags, one for order data, one for passengers.
 */
package tw.com.valrovio.ui.tour_group.order.step1

data class ApiDataStatus(
    var orderDataIsOK: Boolean,
    var passengerIsOK: Boolean
)
