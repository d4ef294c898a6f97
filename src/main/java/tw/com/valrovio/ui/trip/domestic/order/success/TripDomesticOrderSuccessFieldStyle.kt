/*
 * Selects which text sizes setStyle applies to a field display view.
 */
package tw.com.valrovio.ui.trip.domestic.order.success

enum class TripDomesticOrderSuccessFieldStyle {
    DEFAULT,
    COMPACT,
}
