/*
 * Names the form a passenger-info gap is reported for, contact or add-on, as passed to
 * onPaxInfoNotFilled.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill

enum class TripDomesticOrderFillFormType {
    CONTACT,
    ADD_ON
}
