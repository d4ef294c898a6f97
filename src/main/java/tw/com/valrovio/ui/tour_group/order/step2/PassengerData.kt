/*
 * Mutable holder pairing a passenger's name with a gender string.
 */
package tw.com.valrovio.ui.tour_group.order.step2

data class PassengerData(
    var name: String,
    var gender: String
)
